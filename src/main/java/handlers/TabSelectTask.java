package handlers;

import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;

/**
 * Posted by DashboardActivity. Mode 1 (opened with a positive "fragmentPosition") selects that
 * tab; mode 0 (after selectTab) ends the programmatic switch that selectTab started.
 */
public final class TabSelectTask implements Runnable {
    public final DashboardActivity activity;
    public final int mode;

    public TabSelectTask(DashboardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            activity.selectTab(activity.startPosition);
        } else {
            activity.isFirstRun = true;
        }
    }
}

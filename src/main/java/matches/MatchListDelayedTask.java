package matches;

import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchListActivity;
import cricket.dreamteamcricket11.app.R;

/**
 * One step of the series match list's loading dialog: step 0 and 1 show the texts that follow
 * "Fetching match data…" in match_details_loading_steps while the progress dialog is up.
 */
public class MatchListDelayedTask implements Runnable {

    public final MatchListActivity activity;
    public final int step;

    public MatchListDelayedTask(MatchListActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        activity.updateProgressMessage(
                activity.getResources().getStringArray(R.array.match_details_loading_steps)[step + 1]);
    }
}

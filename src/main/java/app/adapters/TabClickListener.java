package app.adapters;

import android.view.View;

import handlers.ClickHandler;

/*-----------------------------------------------------------------------------------------
 * <p>
 * Class passes the dashboard section clicks on to the dashboard listener
 ------------------------------------------------------------------------------------------*/
public final class TabClickListener implements SeriesAdapter.SeriesClickListener, ClickHandler.ClickEnabledListener {

    /**
     * 1 opens the view-all screen and 2 the video list. Any other value goes to offers.
     */
    public final int type;
    public final DashboardAdapter owner;

    @Override
    public void onClickEnabled(View v) {
        switch (type) {
            case 1:
                owner.listener.onViewAllClick();
                return;
            case 2: {
                owner.listener.onVideoListClick();
                return;
            }
            default: {
                owner.listener.onOfferClick();
                return;
            }
        }
    }

    public TabClickListener(DashboardAdapter owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}

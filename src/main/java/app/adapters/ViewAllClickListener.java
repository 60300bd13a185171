package app.adapters;

import android.view.View;

import handlers.ClickHandler;

/*-----------------------------------------------------------------------------------------
 * <p>
 * Class passes the dashboard section clicks on to the dashboard listener
 ------------------------------------------------------------------------------------------*/
public final class ViewAllClickListener implements SeriesAdapter.SeriesClickListener, ClickHandler.ClickEnabledListener {

    /**
     * 1 is the videos row's View All and 2 the stories row's. Any other value goes to the news
     * row's.
     */
    public final int type;
    public final DashboardAdapter owner;

    @Override
    public void onClickEnabled(View v) {
        switch (type) {
            case 1:
                owner.listener.onVideosViewAllClick();
                return;
            case 2: {
                owner.listener.onStoriesViewAllClick();
                return;
            }
            default: {
                owner.listener.onNewsViewAllClick();
                return;
            }
        }
    }

    public ViewAllClickListener(DashboardAdapter owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}

/*
 * Connects the commentary tab's pull-to-refresh gesture to a reload of the match details and back
 * to a redraw. onRefresh hides the spinner and asks the host activity to reload, passing a fresh
 * listener as the MatchDetailsCallback; when the load finishes, that listener's onLoaded calls the
 * fragment's refreshView.
 */
package app.matchdetails;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;

public final class CommentaryRefreshListener implements SwipeRefreshLayout.OnRefreshListener, MatchDetailsActivity.MatchDetailsCallback {
    public final int mode;
    public final CommentaryFragment fragment;

    public CommentaryRefreshListener(CommentaryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared at once rather than after loading.
        fragment.swipeRefresh.setRefreshing(false);
        ((MatchDetailsActivity) fragment.context).loadMatchDetails(new CommentaryRefreshListener(fragment, 2));
    }

    @Override
    public void onLoaded() {
        fragment.refreshView();
    }
}

/*
 * Acts both as the scoreboard's swipe listener and as the reload callback for the activity. A
 * swipe stops the spinner at once and asks MatchDetailsActivity to load match details with a new
 * type 1 listener. When that listener's onLoaded runs, the fragment repopulates; every type does
 * the same there.
 */
package app.matchdetails;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;

public final class ScoreboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener, MatchDetailsActivity.MatchDetailsCallback {

    public final int type;
    public final MatchDetailsScoreboardFragment fragment;

    @Override
    public void onRefresh() {
        this.fragment.swipeRefresh.setRefreshing(false);
        ((MatchDetailsActivity)this.fragment.context).loadMatchDetails(new ScoreboardRefreshListener(this.fragment, 1));
    }

    @Override
    public void onLoaded() {
        switch (this.type) {
            default: {
                this.fragment.populateViews();
            }
        }
    }

    public ScoreboardRefreshListener(final MatchDetailsScoreboardFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
}

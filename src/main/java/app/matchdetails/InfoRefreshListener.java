/*
 * Joins the info tab's pull-to-refresh gesture to a reload of the match details. onRefresh hides
 * the spinner and asks the host activity to reload with a new listener as callback, and onLoaded
 * calls the fragment's populateViews.
 */
package app.matchdetails;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;

public final class InfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener, MatchDetailsActivity.MatchDetailsCallback {
    public final int mode;
    public final MatchDetailsInfoFragment fragment;

    public InfoRefreshListener(MatchDetailsInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Hides the spinner before the reload starts, so it does not stay visible while loading.
        fragment.swipeRefresh.setRefreshing(false);
        ((MatchDetailsActivity) fragment.context).loadMatchDetails(new InfoRefreshListener(fragment, 2));
    }

    @Override
    public void onLoaded() {
        fragment.populateViews();
    }
}

package presenters;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.TeamDetailsActivity;

/**
 * TeamDetailsActivity's callbacks by code: 0 keeps the top banner's view, 1 the bottom one's, 2 is
 * the pull to refresh, which rebuilds the selected team's list.
 */
public class TeamDetailsCallback implements AdManager.BannerCallback, SwipeRefreshLayout.OnRefreshListener {

    public final TeamDetailsActivity activity;
    public final int code;

    public TeamDetailsCallback(TeamDetailsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onBannerLoaded(MaxAdView maxAdView) {
        if (code == 0) {
            activity.topAdView = maxAdView;
        } else {
            activity.bottomAdView = maxAdView;
        }
    }

    @Override
    public void onRefresh() {
        activity.refreshLayout.setRefreshing(false);
        activity.updateTitleAndList();
    }
}

/*
 * Serves DashboardMatchFragment in two roles: as a banner callback it stores each loaded ad view,
 * and as a swipe-refresh listener it reloads the selected tab.
 */
package app.dashboard;

import ads.AdManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.ads.MaxAdView;

public final class AdViewCallback implements AdManager.BannerCallback, SwipeRefreshLayout.OnRefreshListener
{
    public final DashboardMatchFragment fragment;
    public final int slot;

    public AdViewCallback(DashboardMatchFragment fragment, int slot)
    {
        this.slot = slot;
        this.fragment = fragment;
    }

    @Override
    public void onBannerLoaded(MaxAdView adView)
    {
        // Slot 0 fills topAdView. Any other slot fills bottomAdView, including 2, which the
        // fragment uses only for its refresh listener.
        if (slot == 0) fragment.topAdView = adView;
        else fragment.bottomAdView = adView;
    }

    @Override
    public void onRefresh()
    {
        fragment.reloadSelectedTab();
    }
}

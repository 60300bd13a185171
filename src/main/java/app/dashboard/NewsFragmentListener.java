/*
 * Serves NewsFragment as both banner callback and swipe-refresh listener. A loaded banner is
 * stored in topAd or bottomAd according to type, so the fragment can destroy it later, and a
 * refresh reloads news for the fragment's current selectedCategory.
 */
package app.dashboard;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdManager;

import com.applovin.mediation.ads.MaxAdView;

public final class NewsFragmentListener implements AdManager.BannerCallback, SwipeRefreshLayout.OnRefreshListener {
    // 0 fills the top banner, any other value the bottom one
    public final int type;
    public final NewsFragment fragment;

    public NewsFragmentListener(NewsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onBannerLoaded(MaxAdView view) {
        switch (this.type) {
            case 0: {
                this.fragment.topAd = view;
                break;
            }
            default: {
                this.fragment.bottomAd = view;
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reads selectedCategory at refresh time, so the category chosen most recently is the one
        // reloaded.
        this.fragment.loadNews(this.fragment.selectedCategory);
    }
}

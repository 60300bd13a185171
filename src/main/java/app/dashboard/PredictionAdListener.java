/*
 * Hands loaded banner views back to PredictionFragment, writing each into the fragment's topAd or
 * bottomAd field according to the type given at construction, so each banner slot needs its own
 * instance.
 */
package app.dashboard;

import app.adapters.MatchPredictionListAdapter;

import ads.AdManager;

import com.applovin.mediation.ads.MaxAdView;

public final class PredictionAdListener implements MatchPredictionListAdapter.PredictionClickListener, AdManager.BannerCallback {
    // 1 fills the top banner, any other value the bottom one
    public final int type;
    public final PredictionFragment fragment;

    public PredictionAdListener(PredictionFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onBannerLoaded(MaxAdView view) {
        // Here the top slot is type 1, whereas NewsFragmentListener uses 0 for top, so the two
        // type values aren't interchangeable.
        switch (this.type) {
            case 1: {
                this.fragment.topAd = view;
                break;
            }
            default: {
                this.fragment.bottomAd = view;
                break;
            }
        }
    }
}

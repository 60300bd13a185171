package presenters;

import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.PredictionDetailsActivity;
import listeners.ActionListener;

/**
 * PredictionDetailsActivity's callbacks by code: 0 (preview tab) and 1 (team tab) show the tab's
 * fragment once the interstitial is done; 2 keeps the top banner's view, 3 the bottom one's.
 */
public class PredictionDetailsCallback implements ActionListener, AdManager.BannerCallback {

    public final PredictionDetailsActivity activity;
    public final int code;

    public PredictionDetailsCallback(PredictionDetailsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onComplete() {
        activity.currentTab = code == 0 ? 1 : 3;
        activity.showFragment();
    }

    @Override
    public void onBannerLoaded(MaxAdView maxAdView) {
        if (code == 2) {
            activity.topAdView = maxAdView;
        } else {
            activity.bottomAdView = maxAdView;
        }
    }
}

package ads;

import android.app.ProgressDialog;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import callbacks.ActionListener;

/**
 * Shows the interstitial as soon as it loads. onFinished runs when the ad is hidden, fails to
 * display or fails to load.
 */
public class InterstitialAdListener implements MaxAdListener {
    public final MaxInterstitialAd interstitialAd;
    public final ProgressDialog dialog;
    public final ActionListener callback;

    public InterstitialAdListener(AdManager adManager, MaxInterstitialAd maxInterstitialAd, ProgressDialog dialog, ActionListener callback) {
        this.interstitialAd = maxInterstitialAd;
        this.dialog = dialog;
        this.callback = callback;
    }

    public void onAdClicked(MaxAd ad) {
        Log.d("interstitialAds", "Ads Clicked");
    }

    public void onAdHidden(MaxAd ad) {
        Log.d("interstitialAds", "Ads Hidden");
        callback.onFinished();
    }

    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("interstitialAds", "Ads Display failed");
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        callback.onFinished();
    }

    /**
     * Display only closes the dialog. The caller continues once the ad is hidden.
     */
    public void onAdDisplayed(MaxAd ad) {
        Log.d("interstitialAds", "Ads Displayed");
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    public void onAdLoaded(MaxAd ad) {
        Log.d("interstitialAds", "Ads Loaded.");
        // If the ad is not ready, nothing is shown and onFinished is not called from here.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("interstitialAds", "Ads Load Failed.");
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        callback.onFinished();
    }
}

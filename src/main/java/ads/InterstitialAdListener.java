/*
 * Handles AppLovin MAX events for one interstitial ad and its progress dialog. The dialog stays up
 * from loading until the ad appears on screen or the attempt ends, and any exception from
 * dismissing it is swallowed. The caller's flow resumes only through onComplete. The AdManager
 * constructor argument is not stored.
 */
package ads;

import android.app.ProgressDialog;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import listeners.ActionListener;

/**
 * Shows the interstitial as soon as it loads. onComplete runs when the ad is hidden, fails to
 * display, fails to load or is loaded but not ready.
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

    /**
     * The dialog is left alone here, since a hidden ad has normally passed through onAdDisplayed
     * first.
     */
    public void onAdHidden(MaxAd ad) {
        Log.d("interstitialAds", "Ads Hidden");
        callback.onComplete();
    }

    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("interstitialAds", "Ads Display failed");
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        callback.onComplete();
    }

    /**
     * onComplete is not called on display; the caller waits until the ad is hidden.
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
        // If the ad is loaded but not ready, the flow ends at once instead of waiting for another
        // event, so the caller is not left behind the dialog.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            callback.onComplete();
        }
    }

    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("interstitialAds", "Ads Load Failed.");
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        callback.onComplete();
    }
}

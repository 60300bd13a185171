/*
 * Receives banner ad events from the AppLovin MAX SDK, logs each one, and hands the outcome to the
 * BannerCallback. On load, the banner view replaces whatever the container held, and then the
 * callback gets that view. A failed load dismisses the progress dialog and passes null instead.
 * Any exception from dismissing the dialog is swallowed so the callback still runs. The AdManager
 * constructor argument is not stored.
 */
package ads;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.LinearLayout;

import text.TextBuilder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class BannerAdListener implements MaxAdViewAdListener {
    public final MaxAdView adView;
    public final ProgressDialog dialog;
    public final LinearLayout container;
    public final AdManager.BannerCallback callback;

    public BannerAdListener(AdManager adManager, ProgressDialog dialog, LinearLayout container, MaxAdView adView, AdManager.BannerCallback callback) {
        this.dialog = dialog;
        this.container = container;
        this.adView = adView;
        this.callback = callback;
    }

    public void onAdExpanded(MaxAd ad) {
        Log.d("bannerAds", "Ads Expanded");
    }

    public void onAdCollapsed(MaxAd ad) {
        Log.d("bannerAds", "Ads Collapsed");
    }

    public void onAdClicked(MaxAd ad) {
        Log.d("bannerAds", "Ads Clicked");
    }

    public void onAdHidden(MaxAd ad) {
        Log.d("bannerAds", "Ads Hidden");
    }

    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Unlike a failed load, a failed display only dismisses the dialog; the callback is not
        // told.
        Log.d("bannerAds", TextBuilder.start("Error: ").append(error.getMessage()).toString());
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    public void onAdDisplayed(MaxAd ad) {
        Log.d("bannerAds", "Ads Displayed");
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        // The same view was already reported from onAdLoaded, so a callback can receive one banner
        // more than once.
        callback.onBannerLoaded(adView);
    }

    public void onAdLoaded(MaxAd ad) {
        Log.d("bannerAds", "Ads Loaded");
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        // With a null container the view is only handed to the callback, which must place it
        // itself.
        if (container != null) {
            container.removeAllViews();
            container.addView(adView);
        }
        callback.onBannerLoaded(adView);
    }

    /**
     * A failed load gives the callback null, as for an ad-free user.
     */
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("bannerAds", TextBuilder.start("Error: ").append(error.getMessage()).toString());
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        callback.onBannerLoaded(null);
    }
}

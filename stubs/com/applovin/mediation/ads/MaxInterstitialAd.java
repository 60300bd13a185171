// Stand-in for AppLovin MAX MaxInterstitialAd: loadAd answers on the main looper (loaded when the SDK is
// initialised and the unit id is set, else failed); showAd reports displayed, then hidden. No network.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    public final String adUnitId;
    public final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            MaxError error = MaxAdView.loadError(activity, adUnitId);
            if (error != null) {
                listener.onAdLoadFailed(adUnitId, error);
                return;
            }
            ready = true;
            listener.onAdLoaded(ad());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            handler.post(() -> listener.onAdDisplayFailed(ad(), new MaxError("Ad not ready")));
            return;
        }
        ready = false;
        handler.post(() -> {
            listener.onAdDisplayed(ad());
            listener.onAdHidden(ad());
        });
    }

    private MaxAd ad() {
        return () -> adUnitId;
    }
}

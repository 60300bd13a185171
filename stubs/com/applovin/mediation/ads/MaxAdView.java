// Stand-in for AppLovin MAX MaxAdView: a banner view. loadAd answers on the main looper: loaded (and a
// plain "Ad" placeholder shows) when the SDK is initialised and the unit id is set, else failed. No
// network, no refresh.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    public final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            MaxError error = loadError(getContext(), adUnitId);
            if (error != null) {
                listener.onAdLoadFailed(adUnitId, error);
                return;
            }
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setTextColor(Color.WHITE);
            placeholder.setGravity(Gravity.CENTER);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onAdLoaded(() -> adUnitId);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    /** Why an ad for this unit cannot load, or null when it can. */
    static MaxError loadError(Context context, String adUnitId) {
        if (!AppLovinSdk.getInstance(context).isInitialized()) {
            return new MaxError("SDK not initialized");
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new MaxError("Ad unit id is empty");
        }
        return null;
    }
}

/*
 * Receives a loaded banner for FAQActivity and stores it in the activity's top ad slot when kind
 * is 0, or in its bottom slot for every other kind.
 */
package app.ui.callbacks;

import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import cricket.dreamteamcricket11.app.Activity.UserModule.FAQActivity;

public final class FaqAdCallbacks implements AdManager.BannerCallback {
    public final FAQActivity activity;
    public final int kind;

    public FaqAdCallbacks(FAQActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // ads.AdManager.BannerCallback
    public final void onBannerLoaded(MaxAdView maxAdView) {
        // Kind 1, or any unexpected value, falls to the bottom slot, so only 0 reaches the top.
        switch (this.kind) {
            case 0:
                this.activity.topAdView = maxAdView;
                return;
            default:
                this.activity.bottomAdView = maxAdView;
                return;
        }
    }
}

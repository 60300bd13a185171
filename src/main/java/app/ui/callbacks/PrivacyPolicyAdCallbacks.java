/*
 * Receives a loaded banner for PrivacyPolicyActivity and stores it in the activity's top ad slot
 * when kind is 0, or in its bottom slot for every other kind.
 */
package app.ui.callbacks;

import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import cricket.dreamteamcricket11.app.Activity.UserModule.PrivacyPolicyActivity;

public final class PrivacyPolicyAdCallbacks implements AdManager.BannerCallback {
    public final PrivacyPolicyActivity activity;
    public final int kind;

    public PrivacyPolicyAdCallbacks(PrivacyPolicyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // ads.AdManager.BannerCallback
    public final void onBannerLoaded(MaxAdView maxAdView) {
        // Kind 1, or any unexpected value, falls to the bottom slot, so only 0 reaches the top
        // slot.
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

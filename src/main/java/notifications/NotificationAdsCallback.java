/*
 * One object per kind serves both as banner receiver and as the listener run when the interstitial
 * completes. kind picks the banner field. onComplete ignores kind and finishes the back press
 * through the activity's static performSuperBackPressed.
 */
package notifications;

import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import cricket.dreamteamcricket11.app.Activity.UserModule.NotificationModule.NotificationListActivity;
import listeners.ActionListener;

/** NotificationListActivity's banners (kind 0 top, 1 bottom) and, kind 2, back after the interstitial. */
public class NotificationAdsCallback implements AdManager.BannerCallback, ActionListener {
    public final NotificationListActivity activity;
    public final int kind;

    public NotificationAdsCallback(NotificationListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onBannerLoaded(MaxAdView maxAdView) {
        // Any non-zero kind, 2 included, is stored as the bottom banner.
        if (kind == 0) {
            activity.topAdView = maxAdView;
        } else {
            activity.bottomAdView = maxAdView;
        }
    }

    @Override
    public void onComplete() {
        NotificationListActivity.performSuperBackPressed(activity);
    }
}

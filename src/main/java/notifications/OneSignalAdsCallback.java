/*
 * Serves the bell notification list both as banner receiver, with kind choosing the top or bottom
 * field, and as the interstitial's completion listener. onComplete ignores kind and finishes the
 * back press through the activity's static performSuperBackPressed.
 */
package notifications;

import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import cricket.dreamteamcricket11.app.Activity.UserModule.NotificationModule.NotificationOneSignalListActivity;
import listeners.ActionListener;

/** The bell list's banners (kind 0 top, 1 bottom) and, kind 2, back after the interstitial. */
public class OneSignalAdsCallback implements AdManager.BannerCallback, ActionListener {
    public final NotificationOneSignalListActivity activity;
    public final int kind;

    public OneSignalAdsCallback(NotificationOneSignalListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onBannerLoaded(MaxAdView maxAdView) {
        // Every kind except 0, 2 included, is stored in bottomAdView.
        if (kind == 0) {
            activity.topAdView = maxAdView;
        } else {
            activity.bottomAdView = maxAdView;
        }
    }

    @Override
    public void onComplete() {
        NotificationOneSignalListActivity.performSuperBackPressed(activity);
    }
}

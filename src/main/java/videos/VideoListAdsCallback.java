/*
 * Stores each loaded banner on FeaturedVideosListActivity, in the top or bottom field that kind
 * selects.
 */
package videos;

import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;

/** The video list's banners: kind 0 is the top one, any other the bottom one. */
public class VideoListAdsCallback implements AdManager.BannerCallback {
    /**
     * Kept so the callback can write the activity's public banner fields when a banner arrives.
     */
    public final FeaturedVideosListActivity activity;
    public final int kind;

    public VideoListAdsCallback(FeaturedVideosListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onBannerLoaded(MaxAdView maxAdView) {
        if (kind == 0) {
            activity.topAdView = maxAdView;
        } else {
            activity.bottomAdView = maxAdView;
        }
    }
}

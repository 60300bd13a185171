/*
 * Stores each loaded banner on the match details activity in the field that position selects, so
 * the activity holds both banner views.
 */
package matches;

import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;

/** The match details banners: position 0 keeps the top banner's view, 1 the bottom one's. */
public class MatchDetailsAdCallbacks implements AdManager.BannerCallback {

    public final MatchDetailsActivity activity;
    public final int position;

    public MatchDetailsAdCallbacks(MatchDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onBannerLoaded(MaxAdView maxAdView) {
        // Any position other than 0, not only 1, is stored as the bottom banner.
        if (position == 0) {
            activity.topAdView = maxAdView;
        } else {
            activity.bottomAdView = maxAdView;
        }
    }
}

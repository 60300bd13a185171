/*
 * Stores each loaded banner on the series match list activity, in the top or bottom field that
 * position selects.
 */
package matches;

import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchListActivity;

/** The series match list banners: position 0 keeps the top banner's view, 1 the bottom one's. */
public class MatchListAdCallbacks implements AdManager.BannerCallback {

    public final MatchListActivity activity;
    public final int position;

    public MatchListAdCallbacks(MatchListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onBannerLoaded(MaxAdView maxAdView) {
        // Any non-zero position goes to bottomAdView, so only 0 reaches the top field.
        if (position == 0) {
            activity.topAdView = maxAdView;
        } else {
            activity.bottomAdView = maxAdView;
        }
    }
}

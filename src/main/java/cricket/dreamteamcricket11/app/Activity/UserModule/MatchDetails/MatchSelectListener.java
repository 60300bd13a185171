package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import app.adapters.MatchListAdapter;
import ads.AdManager;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import listeners.CategoryItemListener;

/**
 * A match click only requests an interstitial, passing this listener on to CategoryItemListener.
 */
public class MatchSelectListener implements MatchListAdapter.MatchClickListener {


    public final MatchListActivity.MatchListCallback parent;

    public MatchSelectListener(MatchListActivity.MatchListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onMatchClick(EntityMatchModel match) {
        AdManager.getInstance().showInterstitial(parent.outer.activity, new CategoryItemListener(this));
    }

}

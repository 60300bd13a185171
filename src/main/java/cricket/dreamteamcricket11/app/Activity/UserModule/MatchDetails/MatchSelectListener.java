package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import app.adapters.MatchListAdapter;
import ads.AdManager;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import listeners.CategoryItemListener;

/**
 * A match click requests an interstitial, passing this listener on to CategoryItemListener, which
 * then opens the clicked match.
 */
public class MatchSelectListener implements MatchListAdapter.MatchClickListener {


    public final MatchListActivity.MatchListCallback parent;
    public EntityMatchModel match;

    public MatchSelectListener(MatchListActivity.MatchListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onMatchClick(EntityMatchModel match) {
        this.match = match;
        AdManager.getInstance().showInterstitial(parent.outer.activity, new CategoryItemListener(this));
    }

}

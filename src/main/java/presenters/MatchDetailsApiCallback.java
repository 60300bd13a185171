/*
 * Second link of the token refresh chain, under the TokenCallback whose activity it updates. On
 * success it stores the match, an empty EntityMatchModel in place of null, and fetches that
 * match's details with a LiveDetailsCallback holding this object. The scorecard and squad fetches
 * are started by the later links, not here.
 */
package presenters;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.TokenCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;

/**
 * Token refresh chain, second step: keeps the match, then loads the live data
 * (LiveDetailsCallback), the scorecard (ScoreboardLoadCallback) and the squad.
 */
public class MatchDetailsApiCallback implements ApiCallback {

    public final TokenCallback parent;

    public MatchDetailsApiCallback(TokenCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        EntityMatchModel match = (EntityMatchModel) o;
        // The fetch below reads its id from the stored match, so a null result fetches with the
        // empty model's id.
        parent.activity.match = match == null ? new EntityMatchModel() : match;
        ApplicationClass.getMatchRepository().fetchMatchDetails(parent.activity.match.getMatchId(),
                new LiveDetailsCallback(this));
    }

    @Override
    public void onError(String errorMessage, boolean isNetworkError) {
        // On failure the chain stops here: nothing further is fetched.
        parent.activity.hideProgress();
        parent.activity.showMessageDialog(errorMessage, isNetworkError);
    }

    @Override
    public void onNoResult() {
    }
}

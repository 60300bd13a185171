/*
 * Fourth link, reaching the activity through parent.parent.parent (LiveDetailsCallback,
 * MatchDetailsApiCallback, TokenCallback). It stores the scorecard as received and fetches the
 * squad for the activity's match with a SquadLoadCallback that wraps this object. Errors hide the
 * progress and show the message; no result does nothing and leaves the progress up.
 */
package presenters;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.SquadLoadCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityScoreboardModel;

/**
 * Token refresh chain, fourth step: keeps the scorecard, then loads the squad (SquadLoadCallback,
 * which calls the listener).
 */
public class ScoreboardLoadCallback implements ApiCallback {

    public final LiveDetailsCallback parent;

    public ScoreboardLoadCallback(LiveDetailsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        MatchDetailsActivity activity = parent.parent.parent.activity;
        // Unlike the earlier links, no empty model is put in place of a null result here; the
        // value goes to setScoreboard as it arrives.
        activity.setScoreboard((EntityScoreboardModel) o);
        ApplicationClass.getMatchRepository().fetchSquad(activity.getMatch().getMatchId(),
                new SquadLoadCallback(this));
    }

    @Override
    public void onError(String errorMessage, boolean isNetworkError) {
        parent.parent.parent.activity.hideProgress();
        parent.parent.parent.activity.showMessageDialog(errorMessage, isNetworkError);
    }

    @Override
    public void onNoResult() {
    }
}

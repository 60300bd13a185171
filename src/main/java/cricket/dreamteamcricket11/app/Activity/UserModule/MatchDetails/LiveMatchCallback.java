/*
 * Forms the first step of a two-request chain for refreshing a match. The live-data result is
 * stored on the activity, and then a request for the match itself starts with a MatchLoadCallback
 * that carries the same activity and listener. An error ends the chain by hiding progress and
 * showing the message.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;

/**
 * Live refresh, first step: keeps the live data, then loads the match itself (MatchLoadCallback,
 * which goes on to the squad and the listener).
 */
public class LiveMatchCallback implements ApiCallback {

    public final MatchDetailsActivity activity;
    public final MatchDetailsActivity.MatchDetailsCallback listener;

    public LiveMatchCallback(MatchDetailsActivity activity, MatchDetailsActivity.MatchDetailsCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        EntityMatchDetailsModel details = (EntityMatchDetailsModel) o;
        // A null result is replaced with an empty model, so code reading matchDetails after this
        // path never gets null.
        activity.matchDetails = details == null ? new EntityMatchDetailsModel() : details;
        // The match request starts only after the live request succeeded, so matchDetails is
        // already set when MatchLoadCallback runs.
        ApplicationClass.getMatchRepository().fetchMatch(activity.getMatch().getMatchId(),
                new MatchLoadCallback(activity, listener));
    }

    @Override
    public void onError(String errorMessage, boolean isNetworkError) {
        activity.hideProgress();
        activity.showMessageDialog(errorMessage, isNetworkError);
    }

    @Override
    public void onNoResult() {
    }
}

/*
 * Third link of a callback chain in which each link holds the one before it as parent, so it
 * reaches the activity through parent.parent. On success it stores the match details, using an
 * empty model in place of null, and fetches the scorecard with a ScoreboardLoadCallback that
 * points back here. Errors hide the progress and show the message.
 */
package presenters;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;

/**
 * Token refresh chain, third step: keeps the live data, then loads the scorecard
 * (ScoreboardLoadCallback).
 */
public class LiveDetailsCallback implements ApiCallback {

    public final MatchDetailsApiCallback parent;

    public LiveDetailsCallback(MatchDetailsApiCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        EntityMatchDetailsModel details = (EntityMatchDetailsModel) o;
        MatchDetailsActivity activity = parent.parent.activity;
        // A null result becomes an empty EntityMatchDetailsModel, so later reads of matchDetails
        // get an object.
        activity.matchDetails = details == null ? new EntityMatchDetailsModel() : details;
        ApplicationClass.getMatchRepository().fetchScoreboard(activity.getMatch().getMatchId(),
                new ScoreboardLoadCallback(this));
    }

    @Override
    public void onError(String errorMessage, boolean isNetworkError) {
        parent.parent.activity.hideProgress();
        parent.parent.activity.showMessageDialog(errorMessage, isNetworkError);
    }

    /**
     * No result leaves the progress as it is and loads nothing further.
     */
    @Override
    public void onNoResult() {
    }
}

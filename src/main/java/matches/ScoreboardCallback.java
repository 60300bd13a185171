package matches;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityScoreboardModel;

/**
 * First load of a match that is not upcoming: keeps the scorecard, then loads the squad of the
 * same match (SquadCallback builds the tabs' fragments).
 */
public class ScoreboardCallback implements ApiCallback {

    public final MatchDetailsActivity activity;
    public final int matchId;

    public ScoreboardCallback(MatchDetailsActivity activity, int matchId) {
        this.activity = activity;
        this.matchId = matchId;
    }

    @Override
    public void onSuccess(Object o) {
        activity.setScoreboard((EntityScoreboardModel) o);
        ApplicationClass.getMatchRepository().fetchSquad(matchId, new SquadCallback(activity));
    }

    @Override
    public void onError(String errorMessage, boolean isNetworkError) {
        activity.hideProgress();
        activity.setScoreboard(new EntityScoreboardModel());
        activity.showMessageDialog(errorMessage, isNetworkError);
    }

    @Override
    public void onNoResult() {
    }
}

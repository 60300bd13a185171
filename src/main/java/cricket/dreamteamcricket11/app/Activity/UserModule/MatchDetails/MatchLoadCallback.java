package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;

/**
 * First step of the match load chain. A null match becomes an empty model before getMatchId is
 * read. onNoResult leaves progress showing for the squad step.
 */
public class MatchLoadCallback implements ApiCallback {

    public final MatchDetailsActivity activity;
    public final MatchDetailsActivity.MatchDetailsCallback listener;

    public MatchLoadCallback(MatchDetailsActivity activity, MatchDetailsActivity.MatchDetailsCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        EntityMatchModel matchModel = (EntityMatchModel) o;
        activity.match = matchModel == null ? new EntityMatchModel() : matchModel;
        ApplicationClass.getMatchRepository().fetchSquad(activity.match.getMatchId(),
                new SquadResultCallback(this));
    }

    @Override
    public void onError(String errorMessage, boolean isNetworkError) {
        activity.hideProgress();
        activity.showMessageDialog(errorMessage, isNetworkError);
        // A failed match load closes the screen after showing the dialog.
        activity.onBackPressed();
    }

    @Override
    public void onNoResult() {

    }
}

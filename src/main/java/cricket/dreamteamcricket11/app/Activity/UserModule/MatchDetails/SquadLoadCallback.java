package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySquadModel;
import presenters.ScoreboardLoadCallback;

/**
 * Squad result for ScoreboardLoadCallback. On error an empty squad is still set, so later reads of
 * the squad get an object, but the listener is not notified.
 */
public class SquadLoadCallback implements ApiCallback {

    public final ScoreboardLoadCallback parent;

    public SquadLoadCallback(ScoreboardLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        EntitySquadModel squadListModel = (EntitySquadModel) o;
        parent.parent.parent.parent.activity.setSquad(squadListModel);
        parent.parent.parent.parent.activity.hideProgress();
        parent.parent.parent.parent.listener.onLoaded();
    }

    @Override
    public void onError(String errorMessage, boolean isNetworkError) {
        parent.parent.parent.parent.activity.hideProgress();
        // Set before the dialog so the screen holds a non-null squad while the dialog shows.
        parent.parent.parent.parent.activity.setSquad(new EntitySquadModel());
        parent.parent.parent.parent.activity.showMessageDialog(errorMessage, isNetworkError);
    }

    @Override
    public void onNoResult() {
        parent.parent.parent.parent.activity.hideProgress();
    }
}

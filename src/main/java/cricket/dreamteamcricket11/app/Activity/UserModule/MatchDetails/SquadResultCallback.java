/*
 * Second step of the match load chain: stores the squad fetched by MatchLoadCallback on its
 * activity and hides progress. Only onSuccess calls the listener's onLoaded; onNoResult only hides
 * progress.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySquadModel;

public class SquadResultCallback implements ApiCallback {

    public final MatchLoadCallback parent;

    public SquadResultCallback(MatchLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        // A null result is not replaced and goes to setSquad as is.
        EntitySquadModel squad = (EntitySquadModel) o;
        parent.activity.setSquad(squad);
        parent.activity.hideProgress();
        parent.listener.onLoaded();
    }

    @Override
    public void onError(String errorMessage, boolean isNetworkError) {
        parent.activity.hideProgress();
        parent.activity.setSquad(new EntitySquadModel());
        parent.activity.showMessageDialog(errorMessage, isNetworkError);
    }

    @Override
    public void onNoResult() {
        parent.activity.hideProgress();
    }
}

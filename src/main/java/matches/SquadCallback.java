/*
 * Ends the first match details load by storing the fetched squad on the activity. On success it
 * hides the progress and asks MatchDetailsActivity to select its initial fragment. On error it
 * stores an empty squad and shows the message. No result only hides the progress.
 */
package matches;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySquadModel;

/**
 * Last step of the first load: keeps the squad, hides the progress and shows the first tab's
 * fragment.
 */
public class SquadCallback implements ApiCallback {

    public final MatchDetailsActivity activity;

    public SquadCallback(MatchDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The squad is stored before selectInitialFragment, so it is already set when that static
        // method runs.
        activity.setSquad((EntitySquadModel) o);
        activity.hideProgress();
        MatchDetailsActivity.selectInitialFragment(activity);
    }

    @Override
    public void onError(String errorMessage, boolean isNetworkError) {
        activity.hideProgress();
        // After a failure an empty model takes the squad's place rather than null.
        activity.setSquad(new EntitySquadModel());
        activity.showMessageDialog(errorMessage, isNetworkError);
    }

    @Override
    public void onNoResult() {
        activity.hideProgress();
    }
}

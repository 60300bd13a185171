package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySquadModel;
import presenters.MatchDetailsPresenter;

/**
 * Squad result for MatchDetailsPresenter. On error an empty squad is still set, so later reads of
 * the squad get an object, but the listener is not notified.
 */
public class SquadLoadCallback implements ApiCallback {

    public final MatchDetailsPresenter presenter;

    public SquadLoadCallback(MatchDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        EntitySquadModel squadListModel = (EntitySquadModel) o;
        presenter.parent.parent.parent.activity.setSquad(squadListModel);
        presenter.parent.parent.parent.activity.hideProgress();
        presenter.parent.parent.parent.listener.onLoaded();
    }

    @Override
    public void onError(String errorMessage, boolean isNetworkError) {
        presenter.parent.parent.parent.activity.hideProgress();
        // Set before the dialog so the screen holds a non-null squad while the dialog shows.
        presenter.parent.parent.parent.activity.setSquad(new EntitySquadModel());
        presenter.parent.parent.parent.activity.showMessageDialog(errorMessage, isNetworkError);
    }

    @Override
    public void onNoResult() {
        presenter.parent.parent.parent.activity.hideProgress();
    }
}

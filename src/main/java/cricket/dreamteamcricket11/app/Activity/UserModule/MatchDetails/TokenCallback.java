package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import presenters.MatchDetailsApiCallback;

/**
 * Only success matters here: the token model is not read, and the match data load starts with the
 * activity's match id. onNoResult leaves the progress indicator showing.
 */
public class TokenCallback implements ApiCallback {

    public final MatchDetailsActivity activity;
    public final MatchDetailsActivity.MatchDetailsCallback listener;

    public TokenCallback(MatchDetailsActivity activity, MatchDetailsActivity.MatchDetailsCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        ApplicationClass.getMatchRepository().fetchMatch(activity.getMatch().getMatchId(),
                new MatchDetailsApiCallback(this));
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

/*
 * Adapts the token result to a RefreshListener. A stored token triggers onRefreshed, which
 * re-issues the original request, and an error goes to onError with its message and flag
 * unchanged.
 */
package app.api;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityTokenModel;

public class TokenRefreshCallback implements ApiCallback<EntityTokenModel> {
    public final MatchRepository.RefreshListener listener;

    public TokenRefreshCallback(MatchRepository repository, MatchRepository.RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(EntityTokenModel data) {
        listener.onRefreshed();
    }

    @Override
    public void onError(String message, boolean internet) {
        listener.onError(message, internet);
    }

    /**
     * TokenSaveCallback only ever calls onSuccess or onError, so nothing reaches this method from
     * the refresh chain.
     */
    @Override
    public void onNoResult() {

    }

}

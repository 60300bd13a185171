/*
 * Retrofit callback for the match info request that unwraps the match model for an ApiCallback. A
 * 401 starts a token refresh with a MatchInfoRetry, which repeats fetchMatch for the same id.
 * Other failures, including a null body or null model, become a slow-connection error with
 * internet false.
 */
package app.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchInfoModelRequestModel;

public class MatchInfoCallback implements Callback<EntityMatchInfoModelRequestModel> {
    public final MatchRepository repository;
    public final ApiCallback callback;
    public final int id;

    public MatchInfoCallback(MatchRepository repository, ApiCallback callback, int id) {
        this.repository = repository;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onFailure(Call<EntityMatchInfoModelRequestModel> call, Throwable t) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onResponse(Call<EntityMatchInfoModelRequestModel> call, Response<EntityMatchInfoModelRequestModel> response) {
        if (!response.isSuccessful() || response.body() == null || response.body().getMatchModel() == null) {
            if (response.code() == HTTP_UNAUTHORIZED)
                MatchRepository.requestToken(repository, new MatchInfoRetry(this));
            else
                callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
        } else {
            // A match id of zero or below is reported as an error with internet true rather than
            // passed on, so the caller gets onSuccess only for a positive id.
            if (response.body().getMatchModel().getMatchId() <= 0)
                callback.onError("data with expired token.", true);
            else
                callback.onSuccess(response.body().getMatchModel());
        }
    }
}

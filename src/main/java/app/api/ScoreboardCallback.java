/*
 * Retrofit callback for the scorecard request that passes the unwrapped match model to an
 * ApiCallback. Unlike the info and details callbacks, it applies no match-id check, so any
 * non-null model counts as success. A 401 starts a token refresh with a ScoreboardRetry, which
 * repeats fetchScoreboard for the same id.
 */
package app.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityScoreboardRequest2Model;

public class ScoreboardCallback implements Callback<EntityScoreboardRequest2Model> {
    public final MatchRepository repository;
    public final ApiCallback callback;
    public final int id;

    public ScoreboardCallback(MatchRepository repository, ApiCallback callback, int id) {
        this.repository = repository;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onFailure(Call<EntityScoreboardRequest2Model> call, Throwable t) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onResponse(Call<EntityScoreboardRequest2Model> call, Response<EntityScoreboardRequest2Model> response) {
        // Success is checked first. Any failure other than a 401, including a 200 with a null body
        // or null model, becomes a slow-connection error with internet false.
        if (response.isSuccessful() && response.body() != null && response.body().getMatchModel() != null)
            callback.onSuccess(response.body().getMatchModel());
        else if (response.code() == HTTP_UNAUTHORIZED)
            MatchRepository.requestToken(repository, new ScoreboardRetry(this));
        else
            callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }
}

/*
 * Retrofit callback for the live scoreboard request that unwraps the match model and reports it,
 * or an error, to an ApiCallback. A 401 asks MatchRepository.requestToken for a new token with a
 * MatchDetailsRetry, which calls fetchMatchDetails again with the same id and callback.
 */
package app.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityScoreboardRequestModel;

public class MatchDetailsCallback implements Callback<EntityScoreboardRequestModel> {
    public final MatchRepository repository;
    public final ApiCallback callback;
    public final int id;

    public MatchDetailsCallback(MatchRepository repository, ApiCallback callback, int id) {
        this.repository = repository;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onFailure(Call<EntityScoreboardRequestModel> call, Throwable t) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onResponse(Call<EntityScoreboardRequestModel> call, Response<EntityScoreboardRequestModel> response) {
        // Any other non-success, including a 200 with a null body or a null match model, is
        // reported as a slow-connection error with internet false.
        if (!response.isSuccessful() || response.body() == null || response.body().getMatchModel() == null) {
            if (response.code() == HTTP_UNAUTHORIZED)
                MatchRepository.requestToken(repository, new MatchDetailsRetry(this));
            else
                callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);

        } else if (response.body().getMatchModel().getMatchId() <= 0)
            callback.onError("", true);
        else callback.onSuccess(response.body().getMatchModel());
    }
}

/*
 * Retrofit callback for the squad request that unwraps the response's data model for an
 * ApiCallback. A 401 starts a token refresh with a SquadRetry, which repeats fetchSquad for the
 * same id and callback.
 */
package app.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityTeamSquadRequestModel;

public class SquadCallback implements Callback<EntityTeamSquadRequestModel> {
    public final MatchRepository repository;
    public final ApiCallback callback;
    public final int id;

    public SquadCallback(MatchRepository repository, ApiCallback callback, int id) {
        this.repository = repository;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onFailure(Call<EntityTeamSquadRequestModel> call, Throwable t) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onResponse(Call<EntityTeamSquadRequestModel> call, Response<EntityTeamSquadRequestModel> response) {
        // Any non-null data model counts as success. Other failures except a 401, including a null
        // body, become a slow-connection error with internet false.
        if (response.isSuccessful() && response.body() != null && response.body().getDataModel() != null)
            callback.onSuccess(response.body().getDataModel());
        else if (response.code() == HTTP_UNAUTHORIZED)
            MatchRepository.requestToken(repository, new SquadRetry(this));
        else
            callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }
}

/*
 * Retrofit callback for the match list fetched by id, delivering the list to an ApiCallback. A 401
 * triggers a token refresh with a SeriesMatchesRetry, which repeats fetchMatchList for the same id
 * and callback.
 */
package app.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchRequestModel;

public class SeriesMatchesCallback implements Callback<EntityMatchRequestModel> {
    public final MatchRepository repository;
    public final ApiCallback callback;
    public final int id;

    public SeriesMatchesCallback(MatchRepository repository, ApiCallback callback, int id) {
        this.repository = repository;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onFailure(Call<EntityMatchRequestModel> call, Throwable t) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onResponse(Call<EntityMatchRequestModel> call, Response<EntityMatchRequestModel> response) {
        // An empty list counts as a failure here: unless the code is 401, it is reported as a
        // slow-connection error, whereas MatchListCallback reports the same case as an empty
        // result.
        if (response.isSuccessful() && response.body() != null && response.body().getMatchList().size() > 0)
            callback.onSuccess(response.body().getMatchList());
        else if (response.code() == HTTP_UNAUTHORIZED)
            MatchRepository.requestToken(repository, new SeriesMatchesRetry(this));
        else
            callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

}

/*
 * Retrofit callback for the by-status match request that passes the returned list through
 * unfiltered. A 401 refreshes the token with a MatchListRetry, which repeats fetchMatchesByStatus
 * with the same status and callback.
 */
package app.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchRequestModel;

import java.util.ArrayList;

public class MatchListCallback implements Callback<EntityMatchRequestModel> {
    public final MatchRepository repository;
    public final listeners.MatchesCallback callback;
    public final int status;

    public MatchListCallback(MatchRepository repository, listeners.MatchesCallback callback, int status) {
        this.repository = repository;
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void onFailure(Call<EntityMatchRequestModel> call, Throwable t) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onResponse(Call<EntityMatchRequestModel> call, Response<EntityMatchRequestModel> response) {
        // Any failed response other than a 401, as well as a null body or an empty list, is
        // reported as an empty list rather than an error. On success the live count is always 0,
        // since the list is not inspected here.
        if (!response.isSuccessful() || response.body() == null || response.body().getMatchList().size() <= 0)
            if (response.code() == HTTP_UNAUTHORIZED)
                MatchRepository.requestToken(repository, new MatchListRetry(this));
            else
                callback.onMatchesLoaded(new ArrayList<>(), 0);
        else
            callback.onMatchesLoaded(response.body().getMatchList(), 0);

    }

}

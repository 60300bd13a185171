/*
 * Retrofit callback for the date-range match request that filters the returned matches and counts
 * the live ones before handing them to a MatchesCallback. A 401 starts a token refresh through
 * MatchRepository.requestToken with a FilteredMatchesRetry. Once the new token is stored, that
 * retry re-runs fetchMatches with the same liveOnly flag and callback.
 */
package app.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchRequestModel;

import java.util.ArrayList;

public class FilteredMatchesCallback implements Callback<EntityMatchRequestModel> {
    public final MatchRepository repository;
    /**
     * True keeps only live matches; false keeps both live and upcoming ones.
     */
    public final boolean liveOnly;
    public final listeners.MatchesCallback callback;

    public FilteredMatchesCallback(MatchRepository repository, boolean liveOnly, listeners.MatchesCallback callback) {
        this.repository = repository;
        this.liveOnly = liveOnly;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<EntityMatchRequestModel> call, Throwable t) {
        // Transport failures such as timeouts land here and are reported with internet set to
        // false.
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onResponse(Call<EntityMatchRequestModel> call, Response<EntityMatchRequestModel> response) {
        // An unsuccessful response, a null body or an empty list all reach this branch. Only a 401
        // triggers a refresh; any other case reports an empty list with zero live matches rather
        // than an error.
        if (!response.isSuccessful() || response.body() == null || response.body().getMatchList().size() <= 0)
            if (response.code() == HTTP_UNAUTHORIZED)
                MatchRepository.requestToken(repository, new FilteredMatchesRetry(this));
            else
                callback.onMatchesLoaded(new ArrayList<>(), 0);
        else {
            ArrayList<EntityMatchModel> matchList = new ArrayList<>();
            int liveMatches = 0;
            for (int i = 0; i < response.body().getMatchList().size(); i++) {
                // A match is dropped when it fails the filter; with liveOnly false, a match that
                // is neither live nor upcoming is dropped. Example: a live, an upcoming and a
                // finished match give two kept and one live with liveOnly false, and one kept and
                // one live with liveOnly true.
                boolean isIgnored = (liveOnly ? !response.body().getMatchList().get(i).isLive() : !(response.body().getMatchList().get(i).isLive() ||
                        response.body().getMatchList().get(i).isUpcoming()));
                if (!isIgnored) {
                    matchList.add(response.body().getMatchList().get(i));
                    if (response.body().getMatchList().get(i).isLive()) liveMatches++;
                }
            }
            callback.onMatchesLoaded(matchList, liveMatches);
        }
    }
}

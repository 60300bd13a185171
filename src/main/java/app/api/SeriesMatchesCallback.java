package app.api;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import callbacks.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchRequestModel;

/**
 * Delivers the match list. A 401 refreshes the token and then repeats this fetch through
 * SeriesMatchesRetry.
 */
public class SeriesMatchesCallback implements zb.d_2<EntityMatchRequestModel> {
    public final MatchRepository repository;
    public final ApiCallback callback;
    public final int index;

    public SeriesMatchesCallback(MatchRepository repository, ApiCallback callback, int index) {
        this.repository = repository;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void a(zb.b_2<EntityMatchRequestModel> call, Throwable t) {
        callback.a("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void b(zb.b_2<EntityMatchRequestModel> call, zb.z_2<EntityMatchRequestModel> response) {
        // Every other outcome, including an empty list or a missing body, gets the slow-connection
        // message with the flag false.
        if (response.a() && response.b != null && response.b.getMatchList().size() > 0)
            callback.b(response.b.getMatchList());
        else if (response.a.q == HTTP_UNAUTHORIZED)
            MatchRepository.requestToken(repository, new SeriesMatchesRetry(this));
        else
            callback.a("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

}

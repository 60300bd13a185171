package app.api;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import callbacks.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchInfoModelRequestModel;

/**
 * Delivers the match info model. A 401 refreshes the token and then repeats this fetch through
 * MatchInfoRetry.
 */
public class MatchInfoCallback implements zb.d_2<EntityMatchInfoModelRequestModel> {
    public final MatchRepository repository;
    public final ApiCallback callback;
    public final int index;

    public MatchInfoCallback(MatchRepository repository, ApiCallback callback, int index) {
        this.repository = repository;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void a(zb.b_2<EntityMatchInfoModelRequestModel> call, Throwable t) {
        callback.a("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void b(zb.b_2<EntityMatchInfoModelRequestModel> call, zb.z_2<EntityMatchInfoModelRequestModel> response) {
        if (!response.a() || response.b == null || response.b.getMatchModel() == null) {
            if (response.a.q == HTTP_UNAUTHORIZED)
                MatchRepository.requestToken(repository, new MatchInfoRetry(this));
            else
                callback.a("Seems like communication channels are slow.\nPlease try again in a while", false);
        } else {
            // A match id of 0 or less is reported as an error with the flag true instead of
            // delivering the model.
            if (response.b.getMatchModel().getMatchId() <= 0)
                callback.a("data with expired token.", true);
            else
                callback.b(response.b.getMatchModel());
        }
    }
}

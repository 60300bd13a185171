package app.api;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import callbacks.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityScoreboardRequest2Model;

/**
 * Delivers the scoreboard's match model. A 401 refreshes the token and then repeats this fetch
 * through ScoreboardRetry.
 */
public class ScoreboardCallback implements zb.d_2<EntityScoreboardRequest2Model> {
    public final MatchRepository repository;
    public final ApiCallback callback;
    public final int index;

    public ScoreboardCallback(MatchRepository repository, ApiCallback callback, int index) {
        this.repository = repository;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void a(zb.b_2<EntityScoreboardRequest2Model> call, Throwable t) {
        callback.a("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void b(zb.b_2<EntityScoreboardRequest2Model> call, zb.z_2<EntityScoreboardRequest2Model> response) {
        // Every other outcome, including a missing body or match model, gets the slow-connection
        // message with the flag false.
        if (response.a() && response.b != null && response.b.getMatchModel() != null)
            callback.b(response.b.getMatchModel());
        else if (response.a.q == HTTP_UNAUTHORIZED)
            MatchRepository.requestToken(repository, new ScoreboardRetry(this));
        else
            callback.a("Seems like communication channels are slow.\nPlease try again in a while", false);
    }
}

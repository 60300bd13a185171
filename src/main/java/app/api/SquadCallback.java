package app.api;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import callbacks.ApiCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityTeamSquadRequestModel;

/**
 * Delivers the squad data model. A 401 refreshes the token and then repeats this fetch through
 * SquadRetry.
 */
public class SquadCallback implements zb.d_2<EntityTeamSquadRequestModel> {
    public final MatchRepository repository;
    public final ApiCallback callback;
    public final int index;

    public SquadCallback(MatchRepository repository, ApiCallback callback, int index) {
        this.repository = repository;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void a(zb.b_2<EntityTeamSquadRequestModel> call, Throwable t) {
        callback.a("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void b(zb.b_2<EntityTeamSquadRequestModel> call, zb.z_2<EntityTeamSquadRequestModel> response) {
        // Every other outcome, including a missing body or data model, gets the slow-connection
        // message with the flag false.
        if (response.a() && response.b != null && response.b.getDataModel() != null)
            callback.b(response.b.getDataModel());
        else if (response.a.q == HTTP_UNAUTHORIZED)
            MatchRepository.requestToken(repository, new SquadRetry(this));
        else
            callback.a("Seems like communication channels are slow.\nPlease try again in a while", false);
    }
}

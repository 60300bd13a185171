package app.api;

import android.content.Context;

import app.base.DateUtils;
import config.ApiEndpoints;
import app.core.HeaderInterceptor;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityScoreboardModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySquadModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Wraps the match endpoints. Each fetch reads the stored token when it is called, so a repeat
 * after a token refresh sends the new token.
 */
public class MatchRepository {

    public EntitySportsApi api;

    /**
     * All instances share one process-wide Retrofit object. Only the service proxy is created per
     * instance.
     */
    public MatchRepository(Context context) {
        ApiProvider provider = ApplicationClass.apiProvider;
        EntitySportsApi service;
        // The shared Retrofit instance is built lazily once per process
        synchronized (ApplicationClass.class) {
            // The check runs under the class lock, so two repositories created at the same moment
            // cannot both build a client.
            if (ApplicationClass.retrofit == null) {
                kb.z_2.a_2 clientBuilder = new kb.z_2.a_2();
                // All three timeouts below are in minutes: 30, 10 and 20.
                TimeUnit unit = TimeUnit.MINUTES;
                clientBuilder.b(30L, unit);
                clientBuilder.c(10L, unit);
                HeaderInterceptor interceptor = HeaderInterceptor.INSTANCE;
                clientBuilder.c.add(interceptor);
                clientBuilder.d(20L, unit);
                kb.z_2 client = new kb.z_2(clientBuilder);
                zb.a0_2.b_2 retrofitBuilder = new zb.a0_2.b_2();
                retrofitBuilder.a(ApiEndpoints.BASE_URL);
                ac.a_2 converterFactory = ac.a_2.c();
                retrofitBuilder.d.add(converterFactory);
                retrofitBuilder.b = client;
                ApplicationClass.retrofit = retrofitBuilder.b();
            }
            // The service is taken inside the lock, so it always comes from the finished shared
            // instance.
            service = ApplicationClass.retrofit.b(EntitySportsApi.class);
        }
        api = service;
    }

    /**
     * Authenticates again and stores the new token, then calls the listener so the caller can
     * repeat its request. If authentication fails, the listener gets the error instead.
     */
    public static void requestToken(MatchRepository repository, RefreshListener listener) {
        repository.api.authenticate(ApiEndpoints.ACCESS_KEY, ApiEndpoints.SECRET_KEY, 1)
                .E(new TokenSaveCallback(
                        repository,
                        new TokenRefreshCallback(repository, listener)
                ));
    }

    /**
     * Requests matches from today to two days ahead as one "yyyy-MM-dd_yyyy-MM-dd" range.
     */
    public void fetchMatches(boolean live, listeners.MatchesCallback callback) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.DATE adds whole days and rolls over month and year ends.
        calendar.add(Calendar.DATE, 2);
        String token = ApplicationClass.getPreferenceManager().getToken();
        api.getMatchesByDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd") + "_" + DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"), token)
                .E(new FilteredMatchesCallback(this, live, callback));
    }

    /**
     * The list reaches the callback unfiltered, with a live count of 0.
     */
    public void fetchSeriesMatches(int id, listeners.MatchesCallback callback) {
        api.getMatchesByStatus(id, ApplicationClass.getPreferenceManager().getToken())
                .E(new MatchListCallback(this, callback, id));
    }

    /**
     * An empty list is reported as a failure, not as data.
     */
    public void fetchMatchList(int id, callbacks.ApiCallback<ArrayList<EntityMatchModel>> callback) {
        api.getMatchList(id, ApplicationClass.getPreferenceManager().getToken())
                .E(new SeriesMatchesCallback(this, callback, id));
    }

    public void fetchMatch(int id, callbacks.ApiCallback<EntityMatchModel> callback) {
        api.getMatchInfo(id, ApplicationClass.getPreferenceManager().getToken())
                .E(new MatchInfoCallback(this, callback, id));
    }

    public void fetchMatchDetails(int id, callbacks.ApiCallback<EntityMatchDetailsModel> callback) {
        api.getLiveScoreboard(id, ApplicationClass.getPreferenceManager().getToken())
                .E(new MatchDetailsCallback(this, callback, id));
    }

    public void fetchSquad(int id, callbacks.ApiCallback<EntitySquadModel> callback) {
        api.getSquads(id, ApplicationClass.getPreferenceManager().getToken())
                .E(new SquadCallback(this, callback, id));
    }

    public void fetchScoreboard(int id, callbacks.ApiCallback<EntityScoreboardModel> callback) {
        api.getScorecard(id, ApplicationClass.getPreferenceManager().getToken())
                .E(new ScoreboardCallback(this, callback, id));
    }

    /**
     * onRefreshed runs once the new token is stored. onError receives the message and flag from
     * the failed authentication.
     */
    public interface RefreshListener {
        void onRefreshed();

        void onError(String message, boolean internet);
    }

}

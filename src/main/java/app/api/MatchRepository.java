/*
 * Builds the shared Retrofit client and issues each match-data request with the token held in the
 * app preferences, pairing every request with a callback class that unwraps its response. When a
 * request gets a 401, that callback calls requestToken, which authenticates and stores the new
 * token through TokenSaveCallback. Then, through TokenRefreshCallback, it tells a retry listener
 * to call the same fetch method again. Because each fetch reads the token at call time, the
 * repeated call carries the freshly stored one.
 */
package app.api;

import android.content.Context;

import client.ServiceFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.base.DateUtils;
import config.ApiEndpoints;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityScoreboardModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySquadModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MatchRepository {

    /**
     * Proxy created from the shared Retrofit instance; every fetch method enqueues its call on it.
     */
    public EntitySportsApi api;

    public MatchRepository(Context context) {
        EntitySportsApi service;
        // The shared Retrofit instance is built lazily once per process
        synchronized (ApplicationClass.class) {
            if (ApplicationClass.retrofit == null) {
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.MINUTES;
                // Timeouts are in minutes: 30 to connect, 10 to read and 20 to write.
                clientBuilder.connectTimeout(30L, unit);
                clientBuilder.readTimeout(10L, unit);
                clientBuilder.addInterceptor(RequestInterceptor.INSTANCE);
                clientBuilder.writeTimeout(20L, unit);
                OkHttpClient client = clientBuilder.build();
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl(ApiEndpoints.BASE_URL);
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
                // Retrofit delivers responses through the ServiceFactory.MAIN_THREAD executor, so
                // every response callback in this package runs on it.
                retrofitBuilder.client(client).callbackExecutor(ServiceFactory.MAIN_THREAD);
                ApplicationClass.retrofit = retrofitBuilder.build();
            }
            service = ApplicationClass.retrofit.create(EntitySportsApi.class);
        }
        api = service;
    }

    /**
     * Static, so a response callback can start a refresh holding only its repository reference.
     * Order matters: TokenSaveCallback writes the token to preferences before TokenRefreshCallback
     * fires onRefreshed, so the re-issued fetch reads the new token.
     */
    public static void requestToken(MatchRepository repository, RefreshListener listener) {
        repository.api.authenticate(ApiEndpoints.ACCESS_KEY, ApiEndpoints.SECRET_KEY, 1)
                .enqueue(new TokenSaveCallback(
                        repository,
                        new TokenRefreshCallback(repository, listener)
                ));
    }

    public void fetchMatches(boolean live, listeners.MatchesCallback callback) {
        // The date parameter spans today to two calendar days later, each formatted as yyyy-MM-dd
        // and joined by an underscore. Calendar.add rolls months and years over, so a range that
        // starts on the last day of a month ends on the second of the next.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 2);
        String token = ApplicationClass.getPreferenceManager().getToken();
        api.getMatchesByDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd") + "_" + DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"), token)
                .enqueue(new FilteredMatchesCallback(this, live, callback));
    }

    /**
     * Results go through MatchListCallback, which does not filter them.
     */
    public void fetchMatchesByStatus(int status, listeners.MatchesCallback callback) {
        api.getMatchesByStatus(status, ApplicationClass.getPreferenceManager().getToken())
                .enqueue(new MatchListCallback(this, callback, status));
    }

    /**
     * Results go through SeriesMatchesCallback, which treats an empty list as an error rather than
     * an empty result.
     */
    public void fetchMatchList(int id, listener.ApiCallback<ArrayList<EntityMatchModel>> callback) {
        api.getMatchList(id, ApplicationClass.getPreferenceManager().getToken())
                .enqueue(new SeriesMatchesCallback(this, callback, id));
    }

    public void fetchMatch(int id, listener.ApiCallback<EntityMatchModel> callback) {
        api.getMatchInfo(id, ApplicationClass.getPreferenceManager().getToken())
                .enqueue(new MatchInfoCallback(this, callback, id));
    }

    public void fetchMatchDetails(int id, listener.ApiCallback<EntityMatchDetailsModel> callback) {
        api.getLiveScoreboard(id, ApplicationClass.getPreferenceManager().getToken())
                .enqueue(new MatchDetailsCallback(this, callback, id));
    }

    public void fetchSquad(int id, listener.ApiCallback<EntitySquadModel> callback) {
        api.getSquads(id, ApplicationClass.getPreferenceManager().getToken())
                .enqueue(new SquadCallback(this, callback, id));
    }

    public void fetchScoreboard(int id, listener.ApiCallback<EntityScoreboardModel> callback) {
        api.getScorecard(id, ApplicationClass.getPreferenceManager().getToken())
                .enqueue(new ScoreboardCallback(this, callback, id));
    }

    /**
     * Implemented by the retry classes: onRefreshed repeats the original request, and onError
     * passes the refresh failure to that request's callback.
     */
    public interface RefreshListener {
        void onRefreshed();

        void onError(String message, boolean internet);
    }
}

/*
 * Declares a Retrofit service for a cricket data provider: match lists, match info, live scores,
 * squads, scorecards and token authentication. The paths have no leading "/", so they are appended
 * to the base URL's own path rather than replacing it. Every method except authenticate sends a
 * token as a query parameter, and authenticate is the only one that returns an
 * EntityTokenRequestModel.
 */
package app.api;

import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchInfoModelRequestModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchRequestModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityScoreboardRequest2Model;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityScoreboardRequestModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityTeamSquadRequestModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityTokenRequestModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EntitySportsApi {

    /**
     * The int series_id is substituted into the path segment, and the trailing "/" stays in the
     * request URL.
     */
    @GET("v2/competitions/{series_id}/matches/")
    Call<EntityMatchRequestModel> getMatchList(
            @Path("series_id") int series_id,
            @Query("token") String token
    );

    @GET("v2/matches/{match_id}/info")
    Call<EntityMatchInfoModelRequestModel> getMatchInfo(
            @Path("match_id") int match_id,
            @Query("token") String token
    );

    /**
     * This returns the live score model, while getScorecard uses a separate response type for the
     * same match id.
     */
    @GET("v2/matches/{match_id}/live")
    Call<EntityScoreboardRequestModel> getLiveScoreboard(
            @Path("match_id") int match_id,
            @Query("token") String token
    );

    @GET("v2/matches/{match_id}/squads")
    Call<EntityTeamSquadRequestModel> getSquads(
            @Path("match_id") int match_id,
            @Query("token") String token
    );

    /**
     * The access and secret keys travel as URL query parameters, so they appear in the full
     * request URL.
     */
    @GET("v2/auth")
    Call<EntityTokenRequestModel> authenticate(
            @Query("access_key") String access_key,
            @Query("secret_key") String secret_key,
            @Query("extend") int extend
    );

    /**
     * This shares the "v2/matches" endpoint with getMatchesByStatus and differs only in filtering
     * by a date query string rather than an int status.
     */
    @GET("v2/matches")
    Call<EntityMatchRequestModel> getMatchesByDate(
            @Query("date") String date,
            @Query("token") String token
    );

    @GET("v2/matches/{match_id}/scorecard")
    Call<EntityScoreboardRequest2Model> getScorecard(
            @Path("match_id") int match_id,
            @Query("token") String token
    );

    /**
     * The status is sent as a raw int query value, and the response has the same model as the date
     * and series lists.
     */
    @GET("v2/matches")
    Call<EntityMatchRequestModel> getMatchesByStatus(
            @Query("status") int status,
            @Query("token") String token
    );
}

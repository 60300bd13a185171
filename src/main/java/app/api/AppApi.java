/*
 * Declares the app's own REST endpoints as a Retrofit service interface. Every method except
 * getOneSignalNotifications returns a Call of the shared DataModel wrapper, and all of those
 * except postFeedback are parameterless GETs. The paths start with "/", so Retrofit resolves them
 * against the host root of the base URL and drops any path the base URL carries.
 */
package app.api;

import com.torletor.core_android_framework.Models.DataModel;

import cricket.dreamteamcricket11.app.Models.RestApi.AppFeedback;
import cricket.dreamteamcricket11.app.Models.RestApi.OneSignalNotificationRequestModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {

    @GET("/api/app/dashboard")
    Call<DataModel> getDashboard();

    @GET("/api/news/all")
    Call<DataModel> getNews();

    @GET("/api/notification/all")
    Call<DataModel> getNotifications();

    @GET("/api/story/all")
    Call<DataModel> getStories();

    @GET("/api/prediction/all")
    Call<DataModel> getPredictions();

    @GET("/api/faq/all")
    Call<DataModel> getFaqs();

    /**
     * The AppFeedback object is serialized into the request body by whichever converter the
     * Retrofit instance was built with.
     */
    @POST("/api/feedback/add")
    Call<DataModel> postFeedback(
            @Body AppFeedback appFeedback
    );

    @GET("/api/app/categories")
    Call<DataModel> getCategories();

    @GET("/api/tip/all")
    Call<DataModel> getTips();

    @GET("/api/video/all")
    Call<DataModel> getVideos();

    /**
     * Unlike the other endpoints, this one returns its own response model, and the Authorization
     * header value is sent exactly as the caller passes it.
     */
    @GET("/api/v1/notifications")
    Call<OneSignalNotificationRequestModel> getOneSignalNotifications(
            @Header("Authorization") String tokenString,
            @Query("app_id") String appId,
            @Query("limit") int limit
    );

}

/*
 * Retrofit callback for the notification request. A successful response with a body passes its
 * notification list to the callback's onSuccess, and any other response is routed through
 * onFailure.
 */
package app.api;

import cricket.dreamteamcricket11.app.Models.RestApi.OneSignalNotificationRequestModel;
import listener.ApiCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the notification list to the screen's callback; any failure gets the slow-connection
 * message, followed by onNoResult.
 */
public class OneSignalFetchTask implements Callback<OneSignalNotificationRequestModel> {
    public final ApiCallback callback;

    public OneSignalFetchTask(ContentRepository repository, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<OneSignalNotificationRequestModel> call, Response<OneSignalNotificationRequestModel> response) {
        if (response.isSuccessful() && response.body() != null) {
            callback.onSuccess(response.body().getNotifications());
        } else {
            // A null throwable is passed, so onFailure must not read it; an HTTP error or an empty
            // body therefore looks the same to the callback as a network failure.
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<OneSignalNotificationRequestModel> call, Throwable t) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
        callback.onNoResult();
    }
}

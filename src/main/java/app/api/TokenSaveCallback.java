/*
 * Retrofit callback for the authenticate request that saves the returned token to preferences and
 * then reports success to the next callback, which in requestToken is a TokenRefreshCallback.
 * Failures, including a 401 here, go to onError, so a rejected authentication ends the refresh
 * instead of requesting another token.
 */
package app.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityTokenRequestModel;
import preferences.AppPreferences;

import java.util.Objects;

public class TokenSaveCallback implements Callback<EntityTokenRequestModel> {
    public final ApiCallback callback;

    public TokenSaveCallback(MatchRepository repository, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<EntityTokenRequestModel> call, Throwable t) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onResponse(Call<EntityTokenRequestModel> call, Response<EntityTokenRequestModel> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getDataModel() != null) {
            AppPreferences preferences = ApplicationClass.getPreferenceManager();
            String token = response.body().getDataModel().getToken();
            // Throws NullPointerException when the preference manager is null, before anything is
            // written.
            Objects.requireNonNull(preferences);
            // Saves the refreshed token, an empty string when none came back
            AppPreferences.storage.putString("Token", token == null ? "" : token);
            // Runs only after the token is stored, so a listener that re-issues a fetch reads the
            // new value.
            callback.onSuccess(response.body().getDataModel());
        } else
            callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }
}

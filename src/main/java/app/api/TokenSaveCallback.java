package app.api;

import app.base.Analytics;
import callbacks.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityTokenRequestModel;
import prefs.AppPreferences;
import storage.PreferenceStore;

import java.util.Objects;

/**
 * Stores the token from a successful authentication, then hands the data model on. Any failure
 * gets the slow-connection message.
 */
public class TokenSaveCallback implements zb.d_2<EntityTokenRequestModel> {
    public final ApiCallback callback;

    public TokenSaveCallback(MatchRepository repository, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(zb.b_2<EntityTokenRequestModel> call, Throwable t) {
        callback.a("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void b(zb.b_2<EntityTokenRequestModel> call, zb.z_2<EntityTokenRequestModel> response) {
        if (response.a() && response.b != null && response.b.getDataModel() != null) {
            AppPreferences preferences = ApplicationClass.getPreferenceManager();
            String token = response.b.getDataModel().getToken();
            // Throws NullPointerException before anything is written if no preference manager
            // exists.
            Objects.requireNonNull(preferences);
            PreferenceStore store = AppPreferences.store;
            Objects.requireNonNull(Analytics.getInstance());
            // Saves the refreshed token, an empty string when none came back
            store.putString("Token", token == null ? "" : token);
            // Runs only after the token is written, so the repeated request that follows starts
            // after the save.
            callback.b(response.b.getDataModel());
        } else
            callback.a("Seems like communication channels are slow.\nPlease try again in a while", false);
    }
}

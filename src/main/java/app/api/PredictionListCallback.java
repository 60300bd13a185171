/*
 * Handles the prediction list response by flattening the key-to-list map into HashModel pairs and
 * saving them to preferences as Gson JSON under "PredictionList". It stores the refresh settings'
 * prediction timestamp under "PredictionUpdatedOn" and then hands the map to the callback. An
 * empty collection is reported as a success with an empty map, and a logout becomes onNoResult.
 */
package app.api;

import android.os.Handler;

import com.google.gson.Gson;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;

import app.base.DateUtils;
import listener.ApiCallback;
import app.network.callback.ApiClient;
import preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class PredictionListCallback implements ApiClient.TypedCallback<HashMap<String, ArrayList<MatchPredictionModel>>> {

    @Override
    public void onSuccess(int requestCode, HashMap<String, ArrayList<MatchPredictionModel>> map) {
        // The payload must be a HashMap whose values are ArrayLists, or this throws
        // ClassCastException.
        ArrayList<HashModel> convertedHashmap = new ArrayList<HashModel>();
        // HashMap iteration order is unspecified, so the order of the stored pairs can differ from
        // the server's order.
        for (String key: map.keySet()) {
            convertedHashmap.add(new HashModel(key, map.get(key)));
        }
        AppPreferences appPreferences = ApplicationClass.getPreferenceManager();
        // The static storage field receives the JSON, while the instance fetched above is used
        // only to read the refresh settings.
        AppPreferences.storage.putString("PredictionList", new Gson().toJson(convertedHashmap));
        // formatDate returns "" for a null timestamp, so an unset refresh time is stored as an
        // empty string.
        AppPreferences.storage.putString("PredictionUpdatedOn",
                DateUtils.formatDate(appPreferences.getRefreshSettings().getPredictionUpdatedOn(), "yyyy-MM-dd'T'HH:mm:ss"));
        callback.onSuccess(map);
        // A zero delay still defers CallbackRunner to a later pass of the current thread's Looper,
        // so it runs after the direct onSuccess call. new Handler() needs the calling thread to
        // have a Looper.
        new Handler().postDelayed(new CallbackRunner(callback, map, 14), 0);
    }

    @Override
    public void onEmptyCollection(int requestCode) {
        callback.onSuccess(new HashMap<>());
    }

    @Override
    public void onLogout(int requestCode) { callback.onNoResult(); }

    public final ApiCallback callback;
    public PredictionListCallback(ContentRepository repository, final ApiCallback callback) {
        this.callback = callback;
    }
}

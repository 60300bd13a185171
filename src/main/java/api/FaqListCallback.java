/*
 * Receives the FAQ map from the typed API client, flattens it into key/list pairs and saves them
 * as JSON together with a formatted update time, then posts the whole map to the screen callback
 * through a CallbackRunner. An empty collection gives the callback an empty list at once, and a
 * logout response gives it onNoResult.
 */
package api;

import android.os.Handler;

import com.google.gson.Gson;

import app.api.CallbackRunner;
import app.api.ContentRepository;
import app.base.DateUtils;
import app.network.callback.ApiClient;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.AppFaqModel;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import listener.ApiCallback;
import preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The FAQ list from /api/faq/all: caches it under "FAQList" (as key/list pairs) with its update
 * time, then hands the "all" list to the callback.
 */
public class FaqListCallback implements ApiClient.TypedCallback<HashMap<String, ArrayList<AppFaqModel>>> {

    public final ApiCallback callback;

    /**
     * The repository argument is not kept; only the callback is stored.
     */
    public FaqListCallback(ContentRepository contentRepository, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, HashMap<String, ArrayList<AppFaqModel>> hashMap) {
        ArrayList<HashModel> list = new ArrayList<>();
        for (String key : hashMap.keySet()) {
            list.add(new HashModel<>(key, hashMap.get(key)));
        }
        AppPreferences prefs = ApplicationClass.getPreferenceManager();
        AppPreferences.storage.putString("FAQList", new Gson().toJson(list));
        // The stored time is read from the refresh settings rather than from the response, and is
        // formatted as yyyy-MM-dd'T'HH:mm:ss.
        AppPreferences.storage.putString("FAQUpdatedOn", DateUtils.formatDate(prefs.getRefreshSettings().getFaqUpdatedOn(), "yyyy-MM-dd'T'HH:mm:ss"));
        // A zero delay still defers the callback to a later turn of the looper, after both cache
        // writes; 13 is the code this runner is given.
        new Handler().postDelayed(new CallbackRunner(callback, hashMap, 13), 0);
    }

    @Override
    public void onEmptyCollection(int code) {
        callback.onSuccess(new ArrayList<>());
    }

    @Override
    public void onLogout(int code) {
        callback.onNoResult();
    }
}

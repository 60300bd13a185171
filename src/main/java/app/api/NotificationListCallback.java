/*
 * Handles a successful notification fetch by caching the key-to-list map as JSON under
 * "NotificationModelList", recording its refresh time in the stored timestamp format, and then
 * delivering the same map to the caller on a later Handler turn.
 */
package app.api;

import com.google.gson.Gson;

import android.os.Handler;

import app.base.DateUtils;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import cricket.dreamteamcricket11.app.Models.RestApi.OneSignalNotificationModel;
import listener.ApiCallback;
import app.network.callback.ApiClient;
import preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class NotificationListCallback implements ApiClient.TypedCallback<HashMap<String, ArrayList<OneSignalNotificationModel>>> {

    public final ApiCallback callback;

    public NotificationListCallback(ContentRepository contentRepository, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, HashMap<String, ArrayList<OneSignalNotificationModel>> hashMap) {
        ArrayList<HashModel> list = new ArrayList<>();
        // One HashModel is added per key, in HashMap order, which is not fixed.
        for (String key : hashMap.keySet()) {
            list.add(new HashModel(key, hashMap.get(key)));
        }
        AppPreferences prefs = ApplicationClass.getPreferenceManager();
        // Throws on a null preference manager before anything is stored, so the list and its
        // timestamp are written together or not at all.
        Objects.requireNonNull(prefs);
        AppPreferences.storage.putString("NotificationModelList", new Gson().toJson(list));
        AppPreferences.storage.putString("NotificationModelListUpdatedOn", DateUtils.formatDate(prefs.getRefreshSettings().getNotificationUpdatedOn(), "yyyy-MM-dd'T'HH:mm:ss"));

        new Handler().postDelayed(new CallbackRunner(callback, hashMap, 12), 0);
    }

    @Override
    public void onEmptyCollection(int code) {
        // An empty result skips the cache and reports success with an empty map.
        callback.onSuccess(new HashMap<>());
    }

    @Override
    public void onLogout(int code) {
        callback.onNoResult();
    }
}

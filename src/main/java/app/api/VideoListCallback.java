package app.api;

import com.google.gson.Gson;

import android.os.Handler;

import app.base.DateUtils;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;
import listener.ApiCallback;
import app.network.callback.ApiClient;
import preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Handles a successful video fetch by caching the key-to-list map as JSON under "VideoList", the
 * key ContentRepository.getVideos reads back when no refresh is needed, and then delivering the
 * original map on a later Handler turn.
 */
public class VideoListCallback implements ApiClient.TypedCallback<HashMap<String, ArrayList<VideoModel>>> {

    public final ApiCallback callback;

    public VideoListCallback(ContentRepository contentRepository, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, HashMap<String, ArrayList<VideoModel>> hashMap) {
        ArrayList<HashModel> list = new ArrayList<>();
        // Each key becomes one HashModel, in HashMap order; getVideos rebuilds the map from these
        // pairs.
        for (String key : hashMap.keySet()) {
            list.add(new HashModel(key, hashMap.get(key)));
        }
        AppPreferences prefs = ApplicationClass.getPreferenceManager();
        // Throws on a null preference manager before the first write, so the cached list is never
        // stored without its timestamp.
        Objects.requireNonNull(prefs);
        AppPreferences.storage.putString("VideoList", new Gson().toJson(list));
        AppPreferences.storage.putString("VideosUpdatedOn", DateUtils.formatDate(prefs.getRefreshSettings().getVideosUpdatedOn(), "yyyy-MM-dd'T'HH:mm:ss"));

        new Handler().postDelayed(new CallbackRunner(callback, hashMap, 11), 0);
    }

    @Override
    public void onEmptyCollection(int code) {
        callback.onSuccess(new HashMap<>());
    }

    @Override
    public void onLogout(int code) {
        callback.onNoResult();
    }
}

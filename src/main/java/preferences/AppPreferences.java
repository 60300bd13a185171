package preferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import cricket.dreamteamcricket11.app.Activity.LoginModule.SplashActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.CacheModel;
import storage.PreferenceStore;

/**
 * The app's settings: language, cricket-API token, the ad-free purchase flag, the ad click
 * counter and the saved dashboard cache model that tells which lists need a refresh.
 */
public class AppPreferences {
    public static AppPreferences instance;
    public static PreferenceStore storage;

    public PreferenceStore preferences;

    public AppPreferences(Context context) {
        preferences = new PreferenceStore(context);
        storage = preferences;
    }

    public static SharedPreferences getDefault(Context context) {
        return new PreferenceStore(context).getSharedPreferences();
    }

    public SharedPreferences getSharedPreferences() {
        return preferences.getSharedPreferences();
    }

    public String getLanguage() {
        return preferences.getString("language");
    }

    public void setLanguage(String language) {
        preferences.putString("language", language);
    }

    public boolean isHindiSelected() {
        return getLanguage().equalsIgnoreCase("hi");
    }

    public String getToken() {
        return preferences.getString("Token");
    }

    public void setDeviceId(String deviceId) {
        preferences.putString("DeviceId", deviceId);
    }

    public void putBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public boolean isAdFree() {
        return getSharedPreferences().getBoolean("IsSubscriptionPurched", false);
    }

    public boolean isPremiumUser() {
        return isAdFree();
    }

    public void setClickCount(int count) {
        getSharedPreferences().edit().putInt("ClickCountcom.google.androd.gns.appiad", count).apply();
    }

    /**
     * The cache model saved with the last dashboard; before any dashboard load every list needs
     * a refresh.
     */
    public CacheModel getRefreshSettings() {
        String json = preferences.getString("cacheModel");
        CacheModel model = json.isEmpty() ? null : new Gson().fromJson(json, CacheModel.class);
        return model == null ? new CacheModel() : model;
    }

    /**
     * The server ended the session: the token and the cached dashboard are dropped and the app
     * starts again at the splash.
     */
    public void logout(Activity activity) {
        getSharedPreferences().edit().remove("Token").remove("cacheModel").apply();
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}

/*
 * In onCreate it records itself as the static instance and initialises the locale helper with the
 * two supported locales. The static helpers read that instance or the shared click animator, so
 * getPrefs depends on onCreate having already run.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import effects.ClickAnimator;
import localization.LocaleHelper;
import preferences.AppPreferences;

/**
 * The application base: keeps the process-wide instance, the languages the app offers (English,
 * Hindi), the debug settings and the click helper.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;
    public static final List<Locale> supportedLocales = Arrays.asList(Locale.ENGLISH, new Locale("hi", "IN"));

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before LocaleHelper.initialize, so code reached from that call can already use
        // getInstance.
        instance = this;
        LocaleHelper.initialize(this, supportedLocales);
    }

    public static DebugPrefs getPrefs() {
        // A new wrapper is built on every call. It holds no state beyond the shared preferences,
        // so repeated calls agree.
        return new DebugPrefs(AppPreferences.getDefault(instance));
    }

    public static ClickAnimator getClickAnimator() {
        return ClickAnimator.getInstance();
    }

    public void setClickListener(android.view.View view, boolean debounce, float scale, handlers.ClickHandler.ClickEnabledListener listener) {
        // An instance method that only delegates to the shared ClickAnimator; no instance state is
        // used.
        ClickAnimator.getInstance().setClickListener(view, debounce, scale, listener);
    }

    public static String getAndroidId(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The debug settings: debugging (off unless "isDebugEnabled" is set) and the JSON viewer flag
     * that the volume keys toggle while debugging.
     */
    public static class DebugPrefs {
        public static final String JSON_VIEWER_KEY = "JSONViewerDisplayStatuscom.google.androd.gns.appiad";
        private final SharedPreferences sharedPrefs;

        public DebugPrefs(SharedPreferences sharedPrefs) {
            this.sharedPrefs = sharedPrefs;
        }

        public boolean isDebugEnabled() {
            // Both flags are false when their key is absent.
            return sharedPrefs.getBoolean("isDebugEnabled", false);
        }

        public boolean isJsonViewerEnabled() {
            return sharedPrefs.getBoolean(JSON_VIEWER_KEY, false);
        }

        public SharedPreferences getSharedPrefs() {
            return sharedPrefs;
        }
    }
}

/*
 * Reads the display date and time formats and the currency from the SharedPreferences that
 * AppPreferences.getDefault returns, with a default for each absent key.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import preferences.AppPreferences;

/**
 * The app's display settings (date and time formats, currency) from its preferences.
 */
public class SettingsProvider {
    private final SharedPreferences sharedPreferences;

    public SettingsProvider(Context context) {
        // getDefault builds a PreferenceStore, so this reads the same package-named preferences
        // file as AppPreferences.
        this.sharedPreferences = AppPreferences.getDefault(context);
    }

    /**
     * Returns this object itself.
     */
    public SettingsProvider getSettings() {
        return this;
    }

    public String getDateFormat() {
        // With no stored values, dates use dd MMM yyyy and times hh:mm a, a 12-hour clock with an
        // AM/PM marker; currency defaults to "".
        return sharedPreferences.getString("dateFormat", "dd MMM yyyy");
    }

    public String getTimeFormat() {
        return sharedPreferences.getString("timeFormat", "hh:mm a");
    }

    public String getCurrency() {
        return sharedPreferences.getString("currency", "");
    }
}

/*
 * Wraps one private SharedPreferences file named after the package plus "_preferences". It reads
 * strings with "" as the default and writes them with apply.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's shared preferences; a missing key reads as "".
 */
public class PreferenceStore {
    private final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context) {
        // The name built here is the package name plus "_preferences", the same as Android's
        // default preferences file name.
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, but a getString right after already sees the new
        // value.
        sharedPreferences.edit().putString(key, value).apply();
    }
}

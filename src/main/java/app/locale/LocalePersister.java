/*
 * Saves a Locale's language, country and variant as three strings in a private SharedPreferences
 * file, written asynchronously with apply(). The prefs field is static, so each new instance
 * replaces the handle that all instances share.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LocalePersister {

    private static final String PERSISTENCE_NAME = "LocaleChanger.LocalePersistence";
    private static final String KEY_LANG = "language";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_VARIANT = "variant";

    public static SharedPreferences prefs;

    public LocalePersister(Context context) {
        prefs = context.getSharedPreferences(PERSISTENCE_NAME, Context.MODE_PRIVATE);
    }

    public void saveLocale(Locale locale) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_LANG, locale.getLanguage());
        editor.putString(KEY_COUNTRY, locale.getCountry());
        editor.putString(KEY_VARIANT, locale.getVariant());
        editor.apply();
    }
}

/*
 * Keeps three static collaborators built by initialize: a resolver that maps a requested locale
 * onto the supported list, a persister that saves it and an updater that applies it. initialize
 * must run before setLocale, because setLocale uses all three fields.
 */
package localization;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.franmontiel.localechanger.matcher.LanguageMatchingAlgorithm;

import app.locale.LocaleNotSupportedException;
import app.locale.LocalePersister;
import app.locale.LocalePreference;
import app.locale.LocaleResolver;
import app.locale.LocaleUpdater;

/**
 * The app's locale switch: a supported locale is resolved, saved and applied as the process
 * default, which each activity's delegate (LocaleChangerAppCompatDelegate) applies to its resources.
 */
public class LocaleHelper {
    private static LocalePersister persister;
    private static LocaleResolver resolver;
    private static LocaleUpdater updater;

    public static void initialize(Context context, List<Locale> supportedLocales) {
        persister = new LocalePersister(context);
        // Resolution prefers a supported locale, with the device default at initialization as the
        // only system locale; the language matching algorithm picks the supported entry that fits
        // a request.
        resolver = new LocaleResolver(supportedLocales, Collections.singletonList(Locale.getDefault()),
                new LanguageMatchingAlgorithm(), LocalePreference.PreferSupportedLocale);
        updater = new LocaleUpdater(context);
    }

    public static void setLocale(Locale locale) {
        // Resolving first means only the resolved locale is saved and applied.
        try {
            Locale resolved = resolver.resolve(locale);
            persister.saveLocale(resolved);
            updater.applyLocale(resolved);
        } catch (LocaleNotSupportedException e) {
            // An unsupported request is rethrown as an unchecked exception with the original as
            // its cause, so callers such as ConfirmLanguageListener get a runtime error rather
            // than a checked one.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}

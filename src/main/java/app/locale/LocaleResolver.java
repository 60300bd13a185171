/*
 * Resolves a requested locale. A locale not in the supported list throws
 * LocaleNotSupportedException. Only PreferSystemLocale looks for a matching system locale through
 * LanguageMatchingAlgorithm and returns it. Otherwise, or when nothing matches, the requested
 * locale comes back unchanged. The fields are typed Object and cast on use, and resolve() expects
 * the types the first constructor stores.
 */
package app.locale;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import com.franmontiel.localechanger.matcher.LanguageMatchingAlgorithm;
import com.franmontiel.localechanger.matcher.MatchingAlgorithm;
import com.franmontiel.localechanger.matcher.MatchingLocales;

public class LocaleResolver {

    public Object supportedLocales;
    public Object systemLocales;
    public Object matcher;
    public Object preference;

    public LocaleResolver(List supportedLocales, List systemLocales, MatchingAlgorithm localeMatcher, LocalePreference localePreference) {
        this.supportedLocales = supportedLocales;
        this.systemLocales = systemLocales;
        this.matcher = localeMatcher;
        this.preference = localePreference;
    }

    public Locale resolve(Locale locale) throws LocaleNotSupportedException {
        // Membership uses Locale.equals, so a request for en_US fails when only en is listed.
        if (!((List) supportedLocales).contains(locale))
            throw new LocaleNotSupportedException("The Locale you are trying to load is not in the supported list provided on library initialization");

        MatchingLocales localeMatch = null;

        if (((LocalePreference) preference).equals(LocalePreference.PreferSystemLocale)) {
            MatchingAlgorithm localeMatcher = (MatchingAlgorithm) matcher;
            List locales = (List) systemLocales;
            // The matcher is only checked for null, so a null matcher throws NullPointerException;
            // findMatchingLocale itself is called statically.
            Objects.requireNonNull((LanguageMatchingAlgorithm) localeMatcher);
            Locale match = LanguageMatchingAlgorithm.findMatchingLocale(locale, locales);
            if (match != null) {
                localeMatch = new MatchingLocales(locale, match);
            }
        }

        if (localeMatch != null) {
            // localeMatch is set only in the PreferSystemLocale branch, so here the preference is
            // always PreferSystemLocale and the system locale is returned.
            if (((LocalePreference) preference).equals(LocalePreference.PreferSupportedLocale)) {
                locale = localeMatch.supportedLocale;
            } else {
                locale = localeMatch.systemLocale;
            }
        }

        return locale;
    }

    /**
     * Stores a persister, a resolver and an updater in the Object fields; the preference stays
     * null.
     */
    public LocaleResolver(LocalePersister localePersister, LocaleResolver localeResolver, LocaleUpdater localeUpdater) {
        this.supportedLocales = localePersister;
        this.systemLocales = localeResolver;
        this.matcher = localeUpdater;
    }
}

// Stand-in for LocaleChanger's LanguageMatchingAlgorithm: findMatchingLocale(locale, candidates) answers
// the first candidate with the same language (null when none).
package com.franmontiel.localechanger.matcher;

import java.util.List;
import java.util.Locale;

public final class LanguageMatchingAlgorithm implements MatchingAlgorithm {
    public static Locale findMatchingLocale(Locale locale, List<Locale> candidates) {
        for (Locale candidate : candidates) {
            if (candidate.getLanguage().equals(locale.getLanguage())) {
                return candidate;
            }
        }
        return null;
    }
}

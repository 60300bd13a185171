// Stand-in for LocaleChanger's LanguageMatchingAlgorithm (m9.a_2): a(locale, candidates) answers the first
// candidate with the same language (null when none).
package m9;

import java.util.List;
import java.util.Locale;

public final class a_2 implements b_2 {
    public static Locale a(Locale locale, List<Locale> candidates) {
        for (Locale candidate : candidates) {
            if (candidate.getLanguage().equals(locale.getLanguage())) {
                return candidate;
            }
        }
        return null;
    }
}

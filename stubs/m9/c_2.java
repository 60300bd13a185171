// Stand-in for LocaleChanger's MatchingLocales (m9.c_2): a = the supported locale, b = the system locale
// matched with it.
package m9;

import java.util.Locale;

public final class c_2 {
    public final Locale a;
    public final Locale b;

    public c_2(Locale supportedLocale, Locale systemLocale) {
        this.a = supportedLocale;
        this.b = systemLocale;
    }
}

/*
 * Tells LocaleResolver whether to prefer the supported locale or a matching system locale.
 */
package app.locale;

public enum LocalePreference {
    PreferSupportedLocale,
    PreferSystemLocale
}

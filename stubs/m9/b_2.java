// Stand-in for LocaleChanger's MatchingAlgorithm (m9.b_2): how a supported locale is matched with the
// system's locales.
package m9;

public interface b_2 {
}

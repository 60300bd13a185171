// Stand-in for LocaleChanger's MatchingAlgorithm: how a supported locale is matched with the system's
// locales.
package com.franmontiel.localechanger.matcher;

public interface MatchingAlgorithm {
}

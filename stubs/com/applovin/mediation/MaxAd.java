// Stand-in for AppLovin MAX: a loaded ad as handed to the listeners.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}

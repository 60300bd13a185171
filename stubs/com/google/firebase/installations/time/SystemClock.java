// Stand-in for Firebase Installations' SystemClock: singleton is the shared instance.
package com.google.firebase.installations.time;

public final class SystemClock {
    public static SystemClock singleton;
}

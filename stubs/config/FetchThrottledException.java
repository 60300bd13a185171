// Stand-in for Remote Config's FirebaseRemoteConfigFetchThrottledException: a fetch refused until the
// back-off ends (ActionTask mode 3 records status 2 for it).
package config;

public class FetchThrottledException extends k7.c_2 {
    public FetchThrottledException(String message) {
        super(message);
    }
}

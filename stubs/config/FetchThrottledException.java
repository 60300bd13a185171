// Stand-in for Remote Config's FirebaseRemoteConfigFetchThrottledException: a fetch refused until the
// back-off ends (ActionTask mode 3 records status 2 for it).
package config;

import com.google.firebase.FirebaseException;

public class FetchThrottledException extends FirebaseException {
    public FetchThrottledException(String message) {
        super(message);
    }
}

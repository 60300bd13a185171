package app.installations;

import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.time.SystemClock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryPolicy {
    public static final long ONE_HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * The form of a Firebase API key: "A" followed by exactly 38 word characters or hyphens, 39 in
     * all; \A and \z anchor the whole input.
     */
    public static final Pattern API_KEY_FORMAT = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenExpiryPolicy instance;
    public final SystemClock clock;

    public TokenExpiryPolicy(SystemClock clock) {
        this.clock = clock;
    }

    /**
     * Creates the shared SystemClock and the single instance on first call, then reuses both.
     */
    public static TokenExpiryPolicy getInstance() {
        if (SystemClock.singleton == null) {
            SystemClock.singleton = new SystemClock();
        }
        if (instance == null) {
            instance = new TokenExpiryPolicy(SystemClock.singleton);
        }
        return instance;
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long getCurrentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(getCurrentTimeMillis());
    }

    public boolean isExpired(PersistedInstallationEntry entry) {
        // An empty auth token is always treated as expired.
        if (TextUtils.isEmpty(entry.getAuthToken())) {
            return true;
        }
        // Expired when creation time + expiry falls within the next hour. With 1000 and 3600, it counts as
        // expired once the current second passes 1000.
        return entry.getTokenCreationEpochInSecs() + entry.getExpiresInSecs() < getCurrentTimeSeconds() + ONE_HOUR_IN_SECONDS;
    }
}

package app.throttle;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Daily counters kept in preferences: each key may count one impression per UTC day.
 */
public class FrequencyState {
    private final SharedPreferences prefs;

    public FrequencyState(Context context) {
        this.prefs = context.getSharedPreferences("ImpressionThrottle", Context.MODE_PRIVATE);
    }

    /** Counts the impression and answers true when the key has none yet on the day of nowMillis. */
    public synchronized boolean tryIncrement(String key, long nowMillis) {
        long day = TimeUnit.MILLISECONDS.toDays(nowMillis);
        if (prefs.getLong(key, -1) == day) {
            return false;
        }
        prefs.edit().putLong(key, day).commit();
        return true;
    }
}

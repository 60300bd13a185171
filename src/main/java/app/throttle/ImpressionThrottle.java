/*
 * Decides on each shouldShow call whether an impression for a key may be counted. It checks both
 * the key's own entry and a shared "fire-global" entry in a lazily created FrequencyState. Both
 * checks use the same timestamp, and each tryIncrement runs whatever the other returns. The
 * listeners set passed to the constructor is not stored.
 */
package app.throttle;

import android.content.Context;

import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.FrequencyStateProvider;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImpressionThrottle implements Throttle {

    public Provider<FrequencyState> stateProvider;

    public ImpressionThrottle(Context context, Set<ThrottleListener> listeners) {
        Provider<FrequencyState> stateProvider = new Lazy<FrequencyState>(
                new FrequencyStateProvider(context)
        );

        // The executor is created but never kept or used.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                0,
                1,
                30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                ThreadFactoryHolder.INSTANCE
        );

        this.stateProvider = stateProvider;
    }

    // 4: key and global allowed, 3: global only, 2: key only, 1: neither.
    @Override
    public int shouldShow(String key) {
        long now = System.currentTimeMillis();

        // Lazy builds the FrequencyState on the first get() and returns that same instance
        // afterwards, so both checks work on one state.
        boolean allowed = stateProvider.get().tryIncrement(key, now);
        boolean allowedTop;
        FrequencyState state;

        state = stateProvider.get();

        synchronized (state) {
            allowedTop = state.tryIncrement("fire-global", now);
        }

        // Example: a key already at its limit while the global entry still has room gives false
        // and then true, so 3 is returned.
        if (allowed && allowedTop) {
            return 4;
        }

        if (allowedTop) {
            return 3;
        }

        if (allowed) {
            return 2;
        }

        return 1;
    }
}

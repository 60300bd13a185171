/*
 * Drives ImpressionThrottle with a Robolectric application context and an empty set. It checks the
 * codes that shouldShow returns for a repeated key and for a different key on the same day, then
 * checks that the state provider accepts the first key again one day later.
 */
package app.throttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImpressionThrottleTest {
    @Test
    public void countsPerKeyAndGloballyOncePerDay() {
        ImpressionThrottle throttle = new ImpressionThrottle(RuntimeEnvironment.getApplication(), Collections.emptySet());
        // Expected returns: 4 for a key's first call, 1 for the same key again that day, and 2 for
        // another key that day.
        assertEquals(4, throttle.shouldShow("fire-iid"));
        assertEquals(1, throttle.shouldShow("fire-iid"));
        assertEquals(2, throttle.shouldShow("fire-fcm"));
        // the next day the key counts again
        assertTrue(throttle.stateProvider.get().tryIncrement("fire-iid", System.currentTimeMillis() + 86_400_000L));
    }
}

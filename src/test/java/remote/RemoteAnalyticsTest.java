/*
 * Checks that RemoteAnalytics passes bundles, value counts and events to an AnalyticsConnection,
 * and that its getters return what was written. Identity values are checked as well: the app id is
 * the package name, the instance id is stable, and event ids differ per call.
 */
package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import analytics.AnalyticsConnection;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteAnalyticsTest {
    @Test
    public void callsRunOnTheConnection() {
        AnalyticsConnection connection = new AnalyticsConnection(RuntimeEnvironment.getApplication());
        RemoteAnalytics analytics = new RemoteAnalytics(connection);
        Bundle bundle = new Bundle();
        bundle.putString("value", "42");
        analytics.putBundle("app", "score", bundle);
        analytics.putValue("match");
        analytics.putValue("match");
        analytics.logEvent("open", "app", new Bundle());

        // getters queue behind the tasks above on the connection's executor
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), analytics.getAppId());
        assertEquals("42", analytics.getBundles("app", "score").get(0).getString("value"));
        // Two putValue calls with the same id add up to a count of 2, so values are counted, not
        // stored as a set.
        assertEquals(2, analytics.countValues("match"));
        assertEquals(1, connection.events.size());
        // Repeated reads of the instance id must agree, while each generateEventId call must give
        // a new value.
        assertEquals(analytics.getAppInstanceId(), analytics.getAppInstanceId());
        assertNotEquals(analytics.generateEventId(), analytics.generateEventId());
    }
}

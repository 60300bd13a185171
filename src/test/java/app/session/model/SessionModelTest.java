/*
 * Checks that DataBundleImpl hands back the objects it was built with: values and toggles by
 * identity through the DataBundle interface, and params and the timestamp through the
 * implementation's fields after a cast.
 */
package app.session.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import data.SessionValues;

public class SessionModelTest {
    @Test
    public void holdsWhatItIsGiven() {
        SessionParams params = new SessionParams("token", "key", "device", "user", false);
        SessionValues values = new SessionValues(8, 4);
        ToggleSettings toggles = new ToggleSettings(true);
        // The last two constructor arguments are zero and are not checked here.
        DataBundle bundle = new DataBundleImpl(1_700_000_000L, params, values, toggles, 0, 0);
        assertSame(values, bundle.getValues());
        assertSame(toggles, bundle.getToggles());
        assertTrue(bundle.getToggles().enabled);
        assertSame(params, ((DataBundleImpl) bundle).params);
        assertEquals(1_700_000_000L, ((DataBundleImpl) bundle).timestamp);
    }
}

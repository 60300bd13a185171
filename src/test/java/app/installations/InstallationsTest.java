package app.installations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import q8.a_2;
import q8.c_2;
import q8.d_2;
import tasks.TaskCompletionSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallationsTest {
    @Test
    public void registersAndPersistsTheInstallationEntry() {
        FirebaseInstallations installations = new FirebaseInstallations(FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()));
        installations.c.a(new a_2("fid-1", c_2.a_2.UNREGISTERED, null, 0, 0));
        TaskCompletionSource<String> id = new TaskCompletionSource<>();
        installations.listeners.add(new FidPersistenceHandler(id));

        new InstallationTask(installations, false, 1).run();

        d_2 stored = new c_2(RuntimeEnvironment.getApplication()).b();
        assertTrue(stored.j());
        assertEquals("fid-1", stored.c());
        assertFalse(installations.d.isExpired(stored));
        assertEquals("fid-1", installations.j);
        assertEquals("fid-1", id.getTask().getResult());

        new InstallationTask(installations, true, 1).run();
        assertNotEquals(stored.a(), new c_2(RuntimeEnvironment.getApplication()).b().a());
    }

    @Test
    public void tokenExpiresWithinTheLastHour() {
        TokenExpiryPolicy policy = TokenExpiryPolicy.getInstance();
        long now = policy.getCurrentTimeSeconds();
        assertFalse(policy.isExpired(new a_2("f", c_2.a_2.REGISTERED, "t", 3600 + 5, now)));
        assertTrue(policy.isExpired(new a_2("f", c_2.a_2.REGISTERED, "t", 3600 - 5, now)));
        assertTrue(policy.isExpired(new a_2("f", c_2.a_2.REGISTERED, "", 86400, now)));
        assertTrue(TokenExpiryPolicy.FID_PATTERN.matcher("A" + "b".repeat(38)).matches());
        assertFalse(TokenExpiryPolicy.FID_PATTERN.matcher("A" + "b".repeat(37)).matches());
    }
}

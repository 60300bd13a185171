/*
 * Exercises the installation flow under Robolectric. An unregistered entry is written through the
 * FirebaseInstallations instance, and one InstallationTask run is then expected to register it,
 * store it, cache its id and complete a waiting listener. A second run with the flag true is
 * expected to store a different auth token. A separate test pins the expiry rule and the key
 * pattern of TokenExpiryPolicy.
 */
package app.installations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.local.AutoValue_PersistedInstallationEntry;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tasks.TaskCompletionSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallationsTest {
    @Test
    public void registersAndPersistsTheInstallationEntry() {
        FirebaseInstallations installations = new FirebaseInstallations(FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()));
        // The entry starts UNREGISTERED with no token and with zero lifetime and creation time, so
        // the first run must register it rather than reuse a stored token.
        installations.persistedInstallation.insertOrUpdatePersistedInstallationEntry(new AutoValue_PersistedInstallationEntry("fid-1", PersistedInstallation.RegistrationStatus.UNREGISTERED, null, 0, 0));
        TaskCompletionSource<String> id = new TaskCompletionSource<>();
        // The listener is given id's completion source, and the last assertion of the first run
        // expects its task to carry the id once the run has finished.
        installations.listeners.add(new GetIdListener(id));

        new InstallationTask(installations, false, 1).run();

        // A new PersistedInstallation on the same application reads the entry back from storage,
        // so the checks see what was written rather than the task's in-memory copy.
        PersistedInstallationEntry stored = new PersistedInstallation(RuntimeEnvironment.getApplication()).readPersistedInstallationEntryValue();
        assertTrue(stored.isRegistered());
        assertEquals("fid-1", stored.getFirebaseInstallationId());
        assertFalse(installations.tokenExpiryPolicy.isExpired(stored));
        assertEquals("fid-1", installations.cachedFid);
        assertEquals("fid-1", id.getTask().getResult());

        new InstallationTask(installations, true, 1).run();
        // The token stored after the first run is compared with the one stored after the run with
        // the flag true; if they differ, the entry was rewritten with a new token.
        assertNotEquals(stored.getAuthToken(), new PersistedInstallation(RuntimeEnvironment.getApplication()).readPersistedInstallationEntryValue().getAuthToken());
    }

    @Test
    public void tokenExpiresWithinTheLastHour() {
        TokenExpiryPolicy policy = TokenExpiryPolicy.getInstance();
        long now = policy.getCurrentTimeSeconds();
        // Worked numbers with creation time now: a lifetime of 3605 s ends outside the last hour,
        // so the token is not expired, while 3595 s ends inside it, so it is.
        assertFalse(policy.isExpired(new AutoValue_PersistedInstallationEntry("f", PersistedInstallation.RegistrationStatus.REGISTERED, "t", 3600 + 5, now)));
        assertTrue(policy.isExpired(new AutoValue_PersistedInstallationEntry("f", PersistedInstallation.RegistrationStatus.REGISTERED, "t", 3600 - 5, now)));
        // An empty token counts as expired even with a full day of lifetime left.
        assertTrue(policy.isExpired(new AutoValue_PersistedInstallationEntry("f", PersistedInstallation.RegistrationStatus.REGISTERED, "", 86400, now)));
        // The key pattern accepts "A" followed by 38 more characters (39 in all) and rejects a key
        // one character shorter.
        assertTrue(TokenExpiryPolicy.API_KEY_FORMAT.matcher("A" + "b".repeat(38)).matches());
        assertFalse(TokenExpiryPolicy.API_KEY_FORMAT.matcher("A" + "b".repeat(37)).matches());
    }
}

/*
 * Runs SplashActivity under Robolectric against TestBackend, which setUp starts before each test.
 * With no saved language, a language dialog appears, and confirming it stores "en" and starts
 * DashboardActivity in a new, cleared task. With a saved language, the dashboard starts only after
 * one second. With no active network, a connectivity dialog with a reload button is shown instead.
 */
package cricket.dreamteamcricket11.app.Activity.LoginModule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.R;
import support.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void firstRunAsksForLanguageAndEnglishOpensDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper runs the posted work, so the dialog exists before getLatestDialog
        // reads it.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The test confirms without choosing a language, and the last assertion expects that to
        // store "en".
        dialog.findViewById(R.id.CustomDialogLanguage_tvBtnConfirm).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly NEW_TASK | CLEAR_TASK, which replaces the task so the splash
        // screen is not kept under the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals("en", ApplicationClass.getPreferenceManager().getLanguage());
    }

    @Test
    public void savedLanguageGoesOnToDashboardAfterOneSecond() {
        ApplicationClass.getPreferenceManager().setLanguage("en");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Nothing has started right after setup, because the move to the dashboard is delayed.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the looper clock by one second runs the delayed start.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(DashboardActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsConnectivityDialog() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the app see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);

        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.custom_internetCConnectivityDialog_iv_BtnReload));
    }
}

/*
 * Tests each row of the dashboard's More tab. setUp opens the tab and keeps its fragment, and
 * click() taps a row, runs the looper and returns the intent it started, or null if none. Most
 * rows start activities or external intents. The prediction row swaps the dashboard fragment,
 * contact posts feedback to the replacement server through a popup, and language change and logout
 * restart the app at the splash screen.
 */
package app.dashboard;

import static org.junit.Assert.assertNotNull;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.LoginModule.SplashActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.FAQActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.PrivacyPolicyActivity;
import cricket.dreamteamcricket11.app.R;
import server.ReplacementServer;

/** Job 8's More tab rows. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    private DashboardActivity activity;
    private DashboardMoreFragment more;

    /**
     * Index 4 selects the More tab. The idle commits the fragment transaction before the fragment
     * is looked up.
     */
    @Before
    public void setUp() throws Exception {
        DashTestSupport.start();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        more = (DashboardMoreFragment) activity.getSupportFragmentManager().findFragmentById(R.id.Dashboard_frameLayout);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each click must be read once and in
     * order.
     */
    private Intent click(View row) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        assertEquals(FAQActivity.class.getName(), click(more.faqItem).getComponent().getClassName());
        Intent tips = click(more.tipsItem);
        // Tips starts a screen flagged with the "isTips" extra rather than a screen of its own.
        assertTrue(tips.getBooleanExtra("isTips", false));
        assertEquals(PrivacyPolicyActivity.class.getName(), click(more.privacyPolicyItem).getComponent().getClassName());
        // Rate us opens the store page for the app's package through a market URI.
        assertEquals(Uri.parse("market://details?id=cricket.dreamteamcricket11.app"), click(more.rateUsItem).getData());

        Intent share = click(more.shareItem);
        // Share wraps the actual send intent inside a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared file is exposed through the app's content provider authority, not as a file
        // path.
        assertEquals("cricket.dreamteamcricket11.app.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Dream Team Cricket 11"));

        // The prediction row switches fragments instead of starting an activity, so it bypasses
        // click().
        more.predictionMatchesItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.Dashboard_frameLayout) instanceof PredictionFragment);
    }

    @Test
    public void contactPopupSendsTheFeedbackToTheServer() throws Exception {
        // The server's feedback list is static, so counts are compared with this starting size
        // rather than with zero.
        int before = ReplacementServer.feedback.size();
        more.contactUsItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        View view = popup.getWindow().getDecorView();
        EditText query = view.findViewById(R.id.CustomContactUsPopup_etQuery);
        // Two characters fall under the 5-character minimum.
        query.setText("Hi");
        view.findViewById(R.id.CustomContactUsPopup_btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("a query under 5 characters is refused", query.getError());
        // A refused query must not reach the server.
        assertEquals(before, ReplacementServer.feedback.size());

        query.setText("Please add scores of women's matches");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.findViewById(R.id.CustomContactUsPopup_btnSubmit).performClick();
        // Success needs both the server to record the feedback and the toast to show, so the test
        // waits for both.
        DashTestSupport.await(() -> ReplacementServer.feedback.size() > before && ShadowToast.getLatestToast() != null);
        assertTrue(ReplacementServer.feedback.get(before).toString().contains("Please add scores of women's matches"));
        assertNotNull(DashTestSupport.findText(ShadowToast.getLatestToast().getView(), "Thank you! Your feedback has been received."));
        // The popup closes after a successful send.
        assertTrue(!popup.isShowing());
    }

    @Test
    public void changeLanguageRestartsAtTheSplashInHindi() {
        more.changeLanguageItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Choosing Hindi only selects it; the confirm button applies it.
        dialog.findViewById(R.id.CustomDialogLanguage_ivIconHin).performClick();
        dialog.findViewById(R.id.CustomDialogLanguage_tvBtnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ApplicationClass.getPreferenceManager().isHindiSelected());
        // The application context's resources return the Hindi string right away, not only for new
        // activities.
        assertEquals("the app's resources switch too", "ड्रीम टीम क्रिकेट 11", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A newly created splash also reads Hindi, so the choice is persisted and not held only in
        // memory.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("ड्रीम टीम क्रिकेट 11", splash.getString(R.string.app_name));
    }

    @Test
    public void logoutRestartsAtTheSplash() {
        // Logout starts the splash and finishes the dashboard, as language change does.
        Intent next = click(more.logoutItem);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric tests that launch SplashActivity against the local TestBackend and then open a
 * DashboardActivity. They check how AdManager gates taps on the Home fragment's notification bell,
 * whether the bottom banner loads, and what the upgrade card's purchase flow changes. Interstitial
 * events are read back from ShadowLog under the interstitialAds tag. Purchases are approved
 * through a static flag on BillingClientImpl, which a test sets and tearDown clears, together with
 * AdManager and the OneSignal tags, so that state does not leak into the next test.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClientImpl;
import com.applovin.mediation.ads.MaxAdView;
import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.stream.Collectors;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.LoginModule.SplashActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.NotificationModule.NotificationOneSignalListActivity;
import cricket.dreamteamcricket11.app.R;
import preferences.AppPreferences;
import support.TestBackend;

/** Job 11: interstitials gate taps (one per 10 s), banners load, and only a purchase turns ads off. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private DashboardActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // Both singletons are cleared so each test builds them again and neither carries state
        // from an earlier test.
        AppPreferences.instance = null;
        AdManager.instance = null;
        ApplicationClass.getPreferenceManager().setLanguage("en");
        // the launcher: the splash writes the ad unit ids from Remote Config, then opens the dashboard
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of main-looper time let the splash finish its delayed work and start the
        // dashboard that the next line checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The started intent is only checked; the dashboard the tests use is built separately by
        // openHome.
        activity = openHome();
    }

    @After
    public void tearDown() throws Exception {
        AdManager.instance = null;
        // approveNextPurchase is static, so it outlives a test; reflection sets it back to false
        // after the test that switches it on.
        Field paid = BillingClientImpl.class.getDeclaredField("approveNextPurchase");
        paid.setAccessible(true);
        paid.setBoolean(null, false);
        // OneSignal.tags is static state that the upgrade flow writes to, as the unpaid test reads
        // back.
        OneSignal.tags.clear();
    }

    private static DashboardActivity openHome() throws InterruptedException {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Idles and sleeps up to 500 times, about 10 s of real time, until the home list has an
        // adapter; the real sleeps give the backend answer wall-clock time that looper idling
        // alone does not.
        for (int i = 0; i < 500 && dashboard.homeFragment.dashboardRecyclerView.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Three more seconds of looper time let delayed work on Home, such as the banner, run
        // before a test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return dashboard;
    }

    private String interstitialLog() {
        // Messages are joined in order with "|", so a test compares the whole event sequence at
        // once, e.g. "Ads Loaded.|Ads Displayed|Ads Hidden".
        return ShadowLog.getLogsForTag("interstitialAds").stream().map(l -> l.msg).collect(Collectors.joining("|"));
    }

    private boolean homeBannerLoaded(DashboardActivity dashboard) {
        ViewGroup bottom = dashboard.homeFragment.getView().findViewById(R.id.DashboardHome_adsContainerBottom);
        // Counts as loaded only when the bottom container holds exactly one child and that child
        // is a MaxAdView; an empty container or any other view means no banner.
        return bottom.getChildCount() == 1 && bottom.getChildAt(0) instanceof MaxAdView;
    }

    private View upgradeCard() {
        // Finds the card by its text, then climbs to the view directly under the RecyclerView,
        // which is the row itself, so a click hits the row; null means no row shows that text.
        View view = findText(activity.homeFragment.dashboardRecyclerView, activity.getString(R.string.unlock_ads_free_content));
        while (view != null && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static View findText(View root, String text) {
        // Depth-first search; contentEquals compares characters, so a styled CharSequence still
        // matches the plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // The loop condition also ends at once for a leaf that is not a ViewGroup.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void gatedTapShowsTheInterstitialThenGoesOn() {
        // Confirms that the splash put the backend's interstitial id into AdManager before the
        // tap.
        assertEquals("local-interstitial", AdManager.getInstance().interstitialId);
        activity.homeFragment.notificationContainer.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // At this point the tap has only shown the loading dialog; the next screen starts only
        // after the ad closes.
        assertNull("waits for the ad", shadowOf(activity).peekNextStartedActivity());
        // A single idle runs the ad's load, display and hide, and then the deferred navigation.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ads Loaded.|Ads Displayed|Ads Hidden", interstitialLog());
        assertFalse(loading.isShowing());
        assertEquals(NotificationOneSignalListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondGatedTapWithin10sGoesOnWithoutAnAd() {
        View bell = activity.homeFragment.notificationContainer;
        bell.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click helper's double-tap guard
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Within 10 s of the first ad, the second tap starts the screen at once, with no looper
        // idle in between.
        bell.performClick();
        assertEquals(NotificationOneSignalListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("one ad only", "Ads Loaded.|Ads Displayed|Ads Hidden", interstitialLog());
        // The click counter in shared preferences reads 1 after both taps; -1 would mean it was
        // never written.
        assertEquals(1, ApplicationClass.getPreferenceManager().getSharedPreferences().getInt("ClickCountcom.google.androd.gns.appiad", -1));
    }

    @Test
    public void unpaidAnswerLeavesAdsOnAndTheUpgradeCard() {
        // The banner is checked first, so the test shows ads were on before the unpaid purchase
        // answer.
        assertTrue(homeBannerLoaded(activity));
        upgradeCard().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without approveNextPurchase the flow ends unpaid, and the OneSignal tag holds the string
        // "false".
        assertEquals("false", OneSignal.tags.get("isSubsPaymentMade"));
        assertFalse(ApplicationClass.getPreferenceManager().isAdFree());
        assertNotNull(upgradeCard());
        assertEquals(View.GONE, activity.homeFragment.crownIconView.getVisibility());
        activity.homeFragment.notificationContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitialLog().contains("Ads Displayed"));
    }

    @Test
    public void purchaseSetByTheTestRebindsHomeWithoutTheCardAndStopsAds() throws Exception {
        // This must come before the click, so the purchase the card starts is approved.
        BillingClientImpl.approveNextPurchase();
        upgradeCard().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ApplicationClass.getPreferenceManager().isAdFree());
        assertTrue(ApplicationClass.getPreferenceManager().isPremiumUser());
        assertNull(upgradeCard());
        assertEquals(View.VISIBLE, activity.homeFragment.crownIconView.getVisibility());
        // The acknowledgement must appear in the BillingClient log with exactly this message.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(l -> l.msg.equals("Acknowledge purchase: 0")));

        activity.homeFragment.notificationContainer.performClick();
        // With ads off, the tap starts the next screen immediately, before any idle.
        assertNotNull("goes on at once", shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // An empty log means no interstitial was loaded or shown at all.
        assertEquals("", interstitialLog());
        // openHome builds a fresh dashboard, so the banner decision is made with the ad-free
        // preference already stored.
        assertFalse("a new Home gets no banner", homeBannerLoaded(openHome()));
    }
}

package sdkscratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.AdManager;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.LoginModule.SplashActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.R;
import preferences.AppPreferences;
import support.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SdkScratchTest {

    void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test
    public void firstRun() throws Exception {
        AppPreferences.instance = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 5; i++) idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("language dialog", d);
        System.out.println("prefs BannerTop=" + ApplicationClass.getPreferenceManager().preferences.getString("BannerTop"));
        d.findViewById(R.id.CustomDialogLanguage_tvBtnConfirm).performClick();
        for (int i = 0; i < 5; i++) idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("next=" + next + " lang=" + ApplicationClass.getPreferenceManager().getLanguage());
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void savedLanguage() throws Exception {
        AppPreferences.instance = null;
        ApplicationClass.getPreferenceManager().setLanguage("en");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 5; i++) idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adsAndBilling() throws Exception {
        TestBackend.start();
        AppPreferences.instance = null;
        ApplicationClass.getPreferenceManager().setLanguage("en");
        ApplicationClass.getPreferenceManager().preferences.putString("BannerTop", "top");
        ApplicationClass.getPreferenceManager().preferences.putString("InterstitialAdsId", "inter");
        AdManager.instance = null;
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        for (int i = 0; i < 5; i++) idle();
        LinearLayout box = new LinearLayout(dash);
        final Object[] got = {"none"};
        AdManager.getInstance().showBanner(dash, false, box, v -> got[0] = v);
        idle();
        System.out.println("banner -> " + got[0] + " children=" + box.getChildCount());
        final boolean[] done = {false};
        AdManager.getInstance().showInterstitial(dash, () -> done[0] = true);
        idle();
        assertTrue("interstitial done", done[0]);
        done[0] = false;
        AdManager.getInstance().showInterstitial(dash, () -> done[0] = true);
        assertTrue("second within 10 s done at once", done[0]);

        dash.tabStack.add("sub190");
        ApplicationClass.startBillingConnection(new app.tasks.SubscriptionTask(dash));
        for (int i = 0; i < 5; i++) idle();
        System.out.println("tags=" + com.onesignal.OneSignal.tags + " adfree=" + ApplicationClass.getPreferenceManager().isAdFree());
        assertFalse(ApplicationClass.getPreferenceManager().isAdFree());
        com.android.billingclient.api.BillingClientImpl.approveNextPurchase();
        ApplicationClass.startBillingConnection(new app.tasks.SubscriptionTask(dash));
        for (int i = 0; i < 5; i++) idle();
        System.out.println("toast=" + ShadowToast.getTextOfLatestToast() + " adfree=" + ApplicationClass.getPreferenceManager().isAdFree());
        assertTrue(ApplicationClass.getPreferenceManager().isAdFree());
    }
}

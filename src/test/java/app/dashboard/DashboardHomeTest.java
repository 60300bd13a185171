/*
 * Drives the dashboard's Home tab against the replacement server in Robolectric. Each test starts
 * from a fully set-up DashboardActivity whose home fragment has loaded both its row list and its
 * match slider. The tests then click rows, slider pages, view-all buttons and the back button, and
 * read the intents or fragments that result. Because server replies arrive on the main looper,
 * every step that waits on data runs the looper through DashTestSupport before asserting.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.adapters.DashboardAdapter;
import cricket.dreamteamcricket11.app.Activity.LoginModule.SplashActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.NewsDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.NotificationModule.NotificationOneSignalListActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.StoryListActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.torletor.core_android_framework.CustomViews.AutoScrollVP.AutoScrollVP;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.RestApi.NewsModel;
import cricket.dreamteamcricket11.app.R;

/** Job 3: the dashboard's Home tab, built from the replacement server's data. */
@RunWith(RobolectricTestRunner.class)
public class DashboardHomeTest {
    /**
     * Rebuilt for each test in setUp, so no state carries between tests.
     */
    private DashboardActivity activity;

    /**
     * Must run before building the activity so that the server and the saved language are in place
     * when the dashboard first asks for data.
     */
    @Before
    public void setUp() throws Exception {
        DashTestSupport.start();
        // setup() drives the activity through create, start and resume, which triggers the home
        // fragment's server requests.
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        DashboardHomeFragment home = activity.homeFragment;
        // Both adapters are set only after their server replies land, so the test waits for both
        // rather than for either one.
        DashTestSupport.await(() -> home.dashboardRecyclerView.getAdapter() != null && home.sliderPager.getAdapter() != null);
        // Running the clock past the slider's 2-second delay makes its layout visible before any
        // test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the slider shows after 2 s
    }

    @Test
    public void homeShowsTheServersRowsAndSlider() {
        DashboardHomeFragment home = activity.homeFragment;
        View list = home.dashboardRecyclerView;
        assertNotNull(DashTestSupport.findText(list, "Featured Videos"));
        assertNotNull(DashTestSupport.findText(list, "Mumbai name squad for the new season"));
        assertNotNull(DashTestSupport.findText(list, "The little master's first tour"));
        // The preferences start without a paid state, so the home list should include the upgrade
        // card.
        assertNotNull("upgrade card for a user who did not pay",
                DashTestSupport.findText(list, activity.getString(R.string.unlock_ads_free_content)));
        // slider: the server's live/upcoming matches with the two banners between them
        assertTrue(home.sliderPager.getAdapter().getCount() >= 3);
        assertEquals(View.VISIBLE, home.sliderLayout.getVisibility());
        assertNotNull(DashTestSupport.findText(home.sliderPager, "India tour of Australia 2025, 1st T20"));
        // The notification count badge is visible once the home data has loaded.
        assertEquals(View.VISIBLE, home.notificationCountText.getVisibility());
    }

    /**
     * The splash reads the language saved in setUp and skips language selection.
     */
    @Test
    public void launcherWithASavedLanguageOpensTheDashboard() throws Exception {
        // A separate splash activity is built here; the dashboard from setUp is not involved.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // awaitClock is used because the splash starts its next screen after a posted delay. The
        // intent is saved inside the lambda because getNextStartedActivity removes it from the
        // queue.
        DashTestSupport.awaitClock(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(DashboardActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void newsRowOpensNewsDetailsWithTheModel() {
        View title = DashTestSupport.findText(activity.homeFragment.dashboardRecyclerView, "Mumbai name squad for the new season");
        View row = title;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tapped news item is passed whole, as the serializable "newsModel" extra.
        assertEquals("Mumbai name squad for the new season", ((NewsModel) next.getSerializableExtra("newsModel")).getNewsTitle());
    }

    @Test
    public void sliderMatchOpensTheMatchAndABannerItsUrl() throws Exception {
        AutoScrollVP pager = activity.homeFragment.sliderPager;
        View banner = null, match = null;
        // Only pages the pager has attached are children. Each page is classed by whether it holds
        // the banner image view or the match title.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(R.id.CustomBanner_ivImageResources) != null) banner = page;
            else if (DashTestSupport.findText(page, "India tour of Australia 2025, 1st T20") != null) match = page;
        }
        // A banner click opens its link with ACTION_VIEW rather than an app screen.
        banner.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("https://example.com/"));

        match.performClick(); // live: its details load first
        Intent[] next = new Intent[1];
        // For a live match, the details request must finish before the activity starts, so the
        // test polls for the intent.
        DashTestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MatchDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        // Match id 1 is the live match the server returns for this title.
        assertEquals(1, ((EntityMatchModel) next[0].getSerializableExtra("matchModel")).getMatchId());
    }

    /**
     * Finds the view-all button inside the row whose title is text. The text must be on screen,
     * because a null from findText would fail at getParent.
     */
    private View viewAllOfRowWith(String text, int viewAllId) {
        View row = DashTestSupport.findText(activity.homeFragment.dashboardRecyclerView, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row.findViewById(viewAllId);
    }

    /**
     * Top stories and top news share the same view-all id, so each row is located by its title
     * before the button is looked up.
     */
    @Test
    public void viewAllOfEachRowOpensItsOwnListAndTheBellTheNotifications() {
        viewAllOfRowWith("Featured Videos", R.id.CustomFeaturedVideo_tvBtnViewAll).performClick();
        assertEquals(FeaturedVideosListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        viewAllOfRowWith(activity.getString(R.string.top_stories), R.id.CustomNews_tvBtnViewAll).performClick();
        assertEquals(StoryListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.homeFragment.notificationContainer.performClick();
        assertEquals(NotificationOneSignalListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Unlike the other rows, top news view-all swaps the dashboard's fragment to NewsFragment
        // instead of starting an activity. The idle runs the pending fragment transaction.
        viewAllOfRowWith(activity.getString(R.string.top_news), R.id.CustomNews_tvBtnViewAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.Dashboard_frameLayout) instanceof NewsFragment);
    }

    /**
     * The exit dialog needs two back presses within a short window.
     */
    @Test
    public void backTwiceOnHomeOpensTheExitDialogWhoseYesCloses() {
        // The first press only arms the exit; any dialog present must not be showing.
        activity.onBackPressed();
        assertTrue("one back only warns", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View dialogView = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(DashTestSupport.findText(dialogView, activity.getString(R.string.are_you_sure_want_to_exit)));
        // The dialog's positive button finishes the activity.
        dialogView.findViewById(R.id.CustomAlertDialog_tvPositiveBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressesMoreThanTwoSecondsApartDoNotExit() {
        activity.onBackPressed();
        // Advancing the clock 2.1 s, past the 2-second window, makes the second press count as a
        // fresh first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnAnotherTabReturnsHome() {
        // Index 4 is the More tab.
        activity.selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.Dashboard_frameLayout) instanceof DashboardMoreFragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on a non-home tab returns to Home and resets the selected index to 0 instead of
        // warning about exit.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.Dashboard_frameLayout) instanceof DashboardHomeFragment);
        assertEquals(0, activity.selectedIndex);
    }
}

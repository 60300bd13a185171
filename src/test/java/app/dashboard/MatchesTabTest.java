/*
 * Tests the dashboard's Matches tab and a series' match list against the replacement server. The
 * tab shows live matches with LiveMatchAdapter and upcoming matches with MatchListAdapter, so the
 * tests wait on the adapter's type to know which list is loaded. Tapping a live match loads its
 * details from the server before MatchDetailsActivity starts, so that intent is polled for. Series
 * lists are built from a seriesModel extra, and an unknown competition id yields the error toast
 * and no adapter.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.adapters.LiveMatchAdapter;
import app.adapters.MatchListAdapter;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchListActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySeriesModel;
import cricket.dreamteamcricket11.app.R;

/** Job 4: the Matches tab (live, upcoming) and a series' match list. */
@RunWith(RobolectricTestRunner.class)
public class MatchesTabTest {
    /**
     * Only the server and preferences are shared; each test builds its own activity, because one
     * test needs MatchListActivity and not the dashboard.
     */
    @Before
    public void setUp() throws Exception {
        DashTestSupport.start();
    }

    /**
     * Returns the list's direct child that contains text, or null if the text is absent. The climb
     * stops at the view whose parent is the list itself.
     */
    private static View row(RecyclerView list, String text) {
        View view = DashTestSupport.findText(list, text);
        while (view != null && view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    @Test
    public void liveThenUpcomingMatchesAndATapOpensTheMatch() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Index 2 is the Matches tab, which opens on its live list.
        activity.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        DashboardMatchFragment tab = (DashboardMatchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.Dashboard_frameLayout);
        // The adapter type, not just its presence, shows that the live list has loaded.
        DashTestSupport.await(() -> tab.matchList.getAdapter() instanceof LiveMatchAdapter);
        assertNotNull(row(tab.matchList, "India tour of Australia 2025, 1st T20"));
        // The badge on the Matches menu item counts the server's live matches, here one.
        assertEquals(1, activity.bottomNav.getBadge(R.id.BottomNavMenu_Match).getNumber());

        tab.upcomingButton.performClick();
        // Pressing upcoming replaces the adapter, so waiting for MatchListAdapter confirms that
        // the switch and its reload are done.
        DashTestSupport.await(() -> tab.matchList.getAdapter() instanceof MatchListAdapter);
        View upcoming = row(tab.matchList, "MI vs CSK, Match 1");
        assertNotNull(upcoming);
        // This title is how the live match would appear in this list, so its absence shows that
        // live matches are filtered out.
        assertNull("the live match is not upcoming", row(tab.matchList, "AUS vs IND, 1st T20"));

        // An upcoming tap starts MatchDetailsActivity after a single idle, with no server wait.
        upcoming.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((EntityMatchModel) next.getSerializableExtra("matchModel")).getMatchId());
        // Even without a details request, the intent carries a matchDetailsModel extra alongside
        // the match.
        assertNotNull(next.getSerializableExtra("matchDetailsModel"));
    }

    @Test
    public void liveMatchTapLoadsItsDetailsFirst() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        DashboardMatchFragment tab = (DashboardMatchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.Dashboard_frameLayout);
        DashTestSupport.await(() -> tab.matchList.getAdapter() instanceof LiveMatchAdapter);
        // The live tap triggers a server request, so the intent is polled for rather than read
        // after one idle.
        row(tab.matchList, "India tour of Australia 2025, 1st T20").performClick();
        Intent[] next = new Intent[1];
        DashTestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MatchDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        // A positive id shows that the details came back from the server and were not left empty.
        assertTrue(((EntityMatchDetailsModel) next[0].getSerializableExtra("matchDetailsModel")).getMatchId() > 0);
    }

    @Test
    public void seriesMatchListShowsTheCompetitionsMatches() throws Exception {
        // Only cid and title are set; cid 102 is a competition the server knows, with two matches.
        EntitySeriesModel series = new Gson().fromJson("{\"cid\":102,\"title\":\"Indian Premier League 2025\"}", EntitySeriesModel.class);
        MatchListActivity activity = Robolectric.buildActivity(MatchListActivity.class,
                new Intent().putExtra("seriesModel", series)).setup().get();
        DashTestSupport.await(() -> activity.matchList.getAdapter() != null);
        assertEquals(2, activity.matchList.getAdapter().getItemCount());
        assertNotNull(row(activity.matchList, "MI vs CSK, Match 1"));
        // The action bar title is taken from the series' title.
        assertEquals("Indian Premier League 2025", ((TextView) activity.findViewById(R.id.ActionBar_tvTitle)).getText().toString());

        row(activity.matchList, "MI vs CSK, Match 1").performClick();
        Intent[] next = new Intent[1];
        // The series list's tap waits on the server as the live tap does.
        DashTestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MatchDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(2, ((EntityMatchModel) next[0].getSerializableExtra("matchModel")).getMatchId());
    }

    @Test
    public void unknownSeriesShowsTheErrorAndNoList() throws Exception {
        // cid 999 is unknown to the server, which drives the failure path.
        EntitySeriesModel series = new Gson().fromJson("{\"cid\":999,\"title\":\"Nothing\"}", EntitySeriesModel.class);
        MatchListActivity activity = Robolectric.buildActivity(MatchListActivity.class,
                new Intent().putExtra("seriesModel", series)).setup().get();
        DashTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        // On failure no adapter is ever set, and only the toast appears.
        assertNull(activity.matchList.getAdapter());
        View toast = ShadowToast.getLatestToast().getView();
        assertNotNull(DashTestSupport.findText(toast, "Seems like communication channels are slow.\nPlease try again in a while"));
    }
}

/*
 * Loads matches 1, 2 and 3 from the replacement server through the app's match repository, opens
 * MatchDetailsActivity with them as the match list does, and checks its tabs, live line, score
 * card, commentary, info, squads and token renewal. Repository results are collected in loaded,
 * and await turns the main looper until a condition holds. The tests treat match 1 as live with
 * four tabs, match 2 as upcoming with only the info tab, and match 3 as completed with info then
 * score card. Several tests plant an expired token to see which refreshes authenticate again and
 * which reuse the stored token.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapters.LiveBallAdapter;
import app.core.BaseApplication;
import app.matchdetails.LiveLineFragment;
import app.matchdetails.LiveLineRefreshListener;
import app.matchdetails.InfoRefreshListener;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityPlayerModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySquadModel;
import cricket.dreamteamcricket11.app.R;
import listener.ApiCallback;
import preferences.AppPreferences;
import server.ReplacementServer;

/** A match from the replacement server in MatchDetailsActivity, its tabs, refreshes and squads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MatchDetailsActivityTest {
    /**
     * Collects every success and error from the repository calls; open waits until it holds two
     * entries, and one refresh test adds a marker string to it.
     */
    private final List<Object> loaded = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // ReplacementServer.start(0) returns the port in use, and api.host points the app at that
        // port unless the property was already set by an earlier test in the same JVM.
        int port = ReplacementServer.start(0);
        if (System.getProperty("api.host") == null) System.setProperty("api.host", "http://127.0.0.1:" + port + "/");
        AppPreferences.instance = null; // bind the preferences to this test's application
    }

    /** Runs the main looper (where Retrofit delivers) until done, for at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Worked number: 500 rounds of an idle plus a 20 ms sleep give the 10 s limit, and the
        // sleeps give network threads time to answer between idles.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle delivers anything that arrived during the final sleep, before the condition
        // is checked one more time.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Returns a callback that records either the data or an "error: " string in loaded, so open
     * counts answers of both kinds.
     */
    private <T> ApiCallback<T> collect() {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) { loaded.add(data); }

            @Override
            public void onError(String message, boolean flag) { loaded.add("error: " + message); }
        };
    }

    /** Opens the match as the match list does: its model and (live or completed) its live data. */
    private MatchDetailsActivity open(int matchId) throws InterruptedException {
        // Both fetches start before the wait, and their answers can land in either order, so the
        // loop below sorts them by type.
        ApplicationClass.getMatchRepository().fetchMatch(matchId, collect());
        ApplicationClass.getMatchRepository().fetchMatchDetails(matchId, collect());
        await(() -> loaded.size() == 2);
        EntityMatchModel match = null;
        EntityMatchDetailsModel details = null;
        for (Object o : loaded) {
            if (o instanceof EntityMatchModel) match = (EntityMatchModel) o;
            if (o instanceof EntityMatchDetailsModel) details = (EntityMatchDetailsModel) o;
        }
        // If a fetch fails, its error string is skipped by the loop, so the matching extra goes
        // into the intent as null.
        Intent intent = new Intent(BaseApplication.getInstance(), MatchDetailsActivity.class)
                .putExtra("matchDetailsModel", details).putExtra("matchModel", match);
        MatchDetailsActivity activity = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
        // Setup is done either when the squad exists and an info fragment is added, or when the
        // live line fragment is added; && binds tighter than ||, so each side is one complete
        // condition.
        await(() -> activity.squad != null && activity.infoFragment != null && activity.infoFragment.isAdded()
                || activity.liveFeedFragment != null && activity.liveFeedFragment.isAdded());
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Idling after the selection lets the fragment change it triggers run before the caller's
     * assertions.
     */
    private static void selectTab(MatchDetailsActivity activity, int position) {
        activity.tabLayout.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void liveMatchShowsLiveLineScorecardAndCommentary() throws Exception {
        MatchDetailsActivity activity = open(1);
        assertEquals("AUS vs IND", text(activity.titleView));
        // A live match has four tabs, in the order live feed, score card, info, commentary, as the
        // loop below checks against the string resources.
        assertEquals(4, activity.tabLayout.getTabCount());
        int[] tabs = {R.string.live_feed, R.string.score_card, R.string.info, R.string.commentry};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(activity.getString(tabs[i]), activity.tabLayout.getTabAt(i).getText().toString());
        }

        // live line: both batters, the bowler, the run rate and the deliveries (over-end summaries left out)
        assertEquals("Rishabh Pant", text(activity.liveFeedFragment.batter1Name));
        assertEquals("38", text(activity.liveFeedFragment.batter1Runs));
        assertEquals("Hardik Pandya", text(activity.liveFeedFragment.batter2Name));
        assertEquals("Pat Cummins", text(activity.liveFeedFragment.bowlerName));
        assertEquals("9.21", text(activity.liveFeedFragment.runRate));
        assertEquals("-", text(activity.liveFeedFragment.target));
        assertEquals(4, activity.liveFeedFragment.last24BallsList.getAdapter().getItemCount());

        // a batter tap opens the player dialog for that player
        activity.liveFeedFragment.batter1Name.performClick();
        // getLatestDialog returns the dialog opened by the tap, and its name and playing role come
        // from that player's data.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Rishabh Pant", text(dialog.findViewById(R.id.CustomPlayerDetails_tvPlayerName)));
        assertEquals("Wicket Keeper", text(dialog.findViewById(R.id.CustomPlayerDetails_tvPlayerStyle)));
        dialog.dismiss();

        // the score card tab shows the innings
        selectTab(activity, 1);
        assertTrue(activity.scoreCardFragment.isAdded());
        assertEquals("IND", text(activity.scoreCardFragment.team1Name));
        // The first innings is expected to list five batsmen; for bowlers the test only requires
        // at least one.
        assertEquals(5, activity.scoreCardFragment.team1BatsmenList.getAdapter().getItemCount());
        assertTrue(activity.scoreCardFragment.team1BowlersList.getAdapter().getItemCount() > 0);

        // the commentary tab lists every entry
        selectTab(activity, 3);
        assertTrue(activity.commentaryFragment.isAdded());
        assertEquals(5, activity.commentaryFragment.commentaryList.getAdapter().getItemCount());
        // Moving to the commentary tab is expected to detach the live line fragment rather than
        // keep it added.
        assertFalse(activity.liveFeedFragment.isAdded());
    }

    @Test
    public void infoTabOpensTheSquads() throws Exception {
        MatchDetailsActivity activity = open(1);
        selectTab(activity, 2);
        // For a live match the info tab sits at index 2.
        assertEquals("Perth Stadium, Perth", text(activity.infoFragment.venueText));
        assertEquals("India won the toss and elected to bat", text(activity.infoFragment.tossText));

        activity.infoFragment.awayTeamButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The away team button passes selectedPosition 1, and the squad screen opens on that tab.
        assertEquals(1, started.getIntExtra("selectedPosition", -1));

        TeamDetailsActivity team = Robolectric.buildActivity(TeamDetailsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, team.tabLayout.getTabCount());
        assertEquals("AUS", team.tabLayout.getTabAt(0).getText().toString());
        assertEquals(1, team.tabLayout.getSelectedTabPosition());
        // Tab 0 is labelled AUS but tab 1 is selected, so the title and the six-player list belong
        // to India.
        assertEquals("India's Players", text(team.titleText));
        assertEquals(6, team.playerList.getAdapter().getItemCount());

        // the other tab (after the interstitial step) lists the other team
        team.tabLayout.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Australia's Players", text(team.titleText));
        // After tab 0 is selected, homeTeamPlayers supplies Australia's list, and its first player
        // is checked by title.
        EntityPlayerModel first = team.homeTeamPlayers.get(0);
        assertEquals("Travis Head", first.getTitle());
        assertEquals(6, team.playerList.getAdapter().getItemCount());
    }

    @Test
    public void liveLineRefreshKeepsTheBallOrderAndCopesWithNoBowler() throws Exception {
        MatchDetailsActivity activity = open(1);
        LiveLineFragment live = activity.liveFeedFragment;
        // The first ball is kept so the check after refreshView can confirm the same instance
        // still leads the list, which shows the refresh keeps the order.
        Object latest = ((LiveBallAdapter) live.last24BallsList.getAdapter()).balls.get(0);
        live.refreshView();
        assertSame(latest, ((LiveBallAdapter) live.last24BallsList.getAdapter()).balls.get(0));

        // the start of an innings: two batters, no bowler yet
        activity.matchDetails.getBowlerList().clear();
        // With the bowler list in the activity's match details cleared, the refresh is expected to
        // leave the bowler name empty while the batters are still shown.
        live.refreshView();
        assertEquals("", text(live.bowlerName));
        assertEquals("Rishabh Pant", text(live.batter1Name));
    }

    @Test
    public void squadScreenAfterAFailedSquadLoadOpensEmpty() {
        Intent intent = new Intent(BaseApplication.getInstance(), TeamDetailsActivity.class)
                .putExtra("playerListModel", new EntitySquadModel())
                .putExtra("homeTeamList", new ArrayList<EntityPlayerModel>())
                .putExtra("awayTeamList", new ArrayList<EntityPlayerModel>());
        // An empty squad model and two empty team lists are expected to give two tabs and no
        // players.
        TeamDetailsActivity team = Robolectric.buildActivity(TeamDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, team.tabLayout.getTabCount());
        assertEquals(0, team.playerList.getAdapter().getItemCount());
    }

    @Test
    public void liveRefreshesRenewAnExpiredToken() throws Exception {
        MatchDetailsActivity activity = open(1);
        AppPreferences.storage.putString("Token", "expired");
        // Clearing the batter name gives await a signal, because the name is filled again only
        // when live data loads after the token is renewed.
        activity.liveFeedFragment.batter1Name.setText("");

        // pull to refresh on a live match: the live fetch answers 401, a new token is stored and the fetch repeated
        new LiveLineRefreshListener(activity.liveFeedFragment, 0).onRefresh();
        await(() -> text(activity.liveFeedFragment.batter1Name).equals("Rishabh Pant"));
        // The renewed token must be neither the planted value nor empty.
        String renewed = AppPreferences.storage.getString("Token");
        assertNotEquals("expired", renewed);
        assertFalse(renewed.isEmpty());

        // the 4 s refresh authenticates first, so the expired token is replaced again
        AppPreferences.storage.putString("Token", "expired");
        activity.liveFeedFragment.batter1Name.setText("");
        // Advancing four seconds of looper time fires the timed refresh, and await then waits out
        // the network round trips it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> text(activity.liveFeedFragment.batter1Name).equals("Rishabh Pant"));
        assertNotEquals("expired", AppPreferences.storage.getString("Token"));
    }

    @Test
    public void onlyALiveMatchRefreshesWithoutNewToken() throws Exception {
        // status 3 (live): the refresh goes straight to the live data with the stored token
        MatchDetailsActivity live = open(1);
        // The token is read after open, so the comparison uses whatever open left in storage.
        String token = AppPreferences.storage.getString("Token");
        // The runnable adds a marker to loaded when the refresh completes, which gives await
        // something to wait for.
        live.loadMatchDetails(() -> loaded.add("live refreshed"));
        await(() -> loaded.contains("live refreshed"));
        // An unchanged token shows that the live refresh reused the stored token without
        // authenticating again.
        assertEquals(token, AppPreferences.storage.getString("Token"));

        // status 1 (upcoming): only the info tab; its refresh authenticates first
        loaded.clear();
        MatchDetailsActivity upcoming = open(2);
        assertEquals(1, upcoming.tabLayout.getTabCount());
        assertTrue(upcoming.infoFragment.isAdded());
        // The upcoming match's info fragment is expected to hold six home players as soon as it
        // opens.
        assertEquals(6, upcoming.infoFragment.homeTeamPlayers.size());
        token = AppPreferences.storage.getString("Token");
        // Emptying the venue text lets await detect when the refresh has refilled the info.
        upcoming.infoFragment.venueText.setText("");
        new InfoRefreshListener(upcoming.infoFragment, 0).onRefresh();
        await(() -> !text(upcoming.infoFragment.venueText).isEmpty());
        // A changed token shows that this refresh authenticated before loading.
        assertNotEquals(token, AppPreferences.storage.getString("Token"));
    }

    @Test
    public void completedMatchHasInfoThenScorecard() throws Exception {
        MatchDetailsActivity activity = open(3);
        // A completed match has only two tabs with info at index 0, so the score card is the tab
        // at index 1.
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals(activity.getString(R.string.info), activity.tabLayout.getTabAt(0).getText().toString());
        assertTrue(activity.infoFragment.isAdded());
        assertEquals("Kolkata won the toss and elected to field", text(activity.infoFragment.tossText));

        selectTab(activity, 1);
        assertTrue(activity.scoreCardFragment.isAdded());
        // The completed match's score card is expected to show the second team's header.
        assertEquals(View.VISIBLE, activity.scoreCardFragment.team2Header.getVisibility());
    }
}

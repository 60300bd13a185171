/*
 * Robolectric tests that create one view holder from a list adapter, bind it to an item and then
 * to another, and check that nothing of the first item remains: colours, scores, countdown text or
 * pictures. The adapters are driven directly through onCreateViewHolder and onBindViewHolder, with
 * a themed context and a bare FrameLayout as parent and no RecyclerView. Items are parsed with
 * Gson from small JSON strings. Pictures are app resources loaded by Picasso, so the tests that
 * depend on them run the main looper until the expected drawable or visibility appears.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityCommentaryModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;
import cricket.dreamteamcricket11.app.Models.RestApi.NewsModel;
import cricket.dreamteamcricket11.app.Models.RestApi.OneSignalNotificationModel;
import cricket.dreamteamcricket11.app.Models.RestApi.StoryModel;
import cricket.dreamteamcricket11.app.R;
import preferences.AppPreferences;
import support.TestBackend;

/** Jobs 3-7, 10: list rows that are bound again to another item show only that item. */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {
    /** A picture that Picasso loads from the app's own resources; the query makes each URL new to its cache. */
    private static final String IMAGE = "android.resource://cricket.dreamteamcricket11.app/drawable/banner_image?";
    private static final Gson GSON = new Gson();
    private Context context;
    private ViewGroup parent;

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        ApplicationClass.getPreferenceManager().setLanguage("en");
        TestBackend.start();
        // AppTheme is applied so the inflated rows can resolve theme attributes, which the bare
        // application context would not supply.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Only passed as the parent to onCreateViewHolder.
        parent = new FrameLayout(context);
    }

    private static EntityMatchModel match(int status, String scores, String logo) {
        // Both teams share the same JSON; overs is "20" when there is a score and empty otherwise,
        // so a match without a score has no overs either.
        String team = "{\"short_name\":\"T\",\"logo_url\":\"" + logo + "\",\"scores\":\"" + scores
                + "\",\"scores_full\":\"" + scores + "\",\"overs\":\"" + (scores.isEmpty() ? "" : "20") + "\"}";
        // status is also used as match_id and in the status note, e.g. match(2, ...) gives
        // match_id 2, status 2 and "Note 2".
        return GSON.fromJson("{\"match_id\":" + status + ",\"status\":" + status + ",\"status_note\":\"Note " + status
                + "\",\"date_start\":\"2040-01-01 10:00:00\",\"competition\":{\"title\":\"Cup\"},\"teama\":" + team
                + ",\"teamb\":" + team + "}", EntityMatchModel.class);
    }

    private static <T> T json(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    private static RecyclerView.ViewHolder bound(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, ViewGroup parent, int... positions) {
        // The view type comes from the first position only, so every position passed must use the
        // same layout; all of them are bound in order into the one holder, and the last is what it
        // shows.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(positions[0]));
        for (int position : positions) adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /** Runs the main looper and its clock (Picasso batches its results for 200 ms) until done, for at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper clock by 100 ms, past Picasso's batching delay, and
        // sleeps 20 ms of real time so work off the main thread can finish.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void overSummaryAfterAWicketLosesTheWicketColour() {
        ArrayList<EntityCommentaryModel> rows = new ArrayList<>(Arrays.asList(
                json("{\"event\":\"wicket\",\"how_out\":\"b Starc\"}", EntityCommentaryModel.class),
                json("{\"event\":\"overend\",\"commentary\":\"End of over 5\"}", EntityCommentaryModel.class)));
        CommentaryAdapter adapter = new CommentaryAdapter(context, rows, null);
        CommentaryAdapter.CommentaryViewHolder holder = (CommentaryAdapter.CommentaryViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        // The wicket row's background colour is kept to compare against after the rebind.
        int wicket = ((GradientDrawable) holder.overLayout.getBackground()).getColor().getDefaultColor();
        adapter.onBindViewHolder(holder, 1);
        assertEquals("End of over 5", holder.overEndDescriptionView.getText().toString());
        // The same holder, now showing the over-end row, must not keep the wicket colour.
        assertNotEquals(wicket, ((GradientDrawable) holder.overLayout.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void matchRowsShowOnlyTheirOwnScoreAndStatus() {
        LiveMatchAdapter live = new LiveMatchAdapter(context, new ArrayList<>(Arrays.asList(match(3, "150/2", ""), match(1, "", ""))), null);
        // Bound first to the match with a score and then to the one without; the first match's
        // score and overs must be cleared.
        LiveMatchAdapter.LiveMatchViewHolder liveRow = (LiveMatchAdapter.LiveMatchViewHolder) bound(live, parent, 0, 1);
        assertEquals("", liveRow.team1Score.getText().toString());
        assertEquals("", liveRow.team2Over.getText().toString());

        // Positions 0 and 2 both have scores, and position 1 between them has none; the holder is
        // bound to 0 and 1 first.
        MatchListAdapter list = new MatchListAdapter(context, new ArrayList<>(Arrays.asList(match(2, "180/6", ""), match(1, "", ""), match(2, "99/9", ""))), null);
        MatchListAdapter.MatchViewHolder row = (MatchListAdapter.MatchViewHolder) bound(list, parent, 0, 1);
        assertEquals("a scheduled match shows no score", "", row.team1Score.getText().toString());
        // Three seconds of looper time would let a countdown started for position 1 tick, yet the
        // description must keep position 2's status note.
        list.onBindViewHolder(row, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("the countdown of the scheduled match has stopped", "Note 2", row.description.getText().toString());
    }

    @Test
    public void aRowWithoutAPictureShowsNoEarlierOne() throws Exception {
        // The same URL is used by all three adapters, and each adapter's second item has no
        // picture at all.
        String picture = IMAGE + "thumbnail";
        NewsListAdapter news = new NewsListAdapter(context, new ArrayList<>(Arrays.asList(
                json("{\"imageThumbnail\":\"" + picture + "\"}", NewsModel.class), new NewsModel())), null);
        NotificationListAdapter notifications = new NotificationListAdapter(context, new ArrayList<>(Arrays.asList(
                json("{\"bigPicture\":\"" + picture + "\"}", OneSignalNotificationModel.class), new OneSignalNotificationModel())));
        StoryAdapter stories = new StoryAdapter(context, new ArrayList<>(Arrays.asList(
                json("{\"imageThumbnail\":\"" + picture + "\"}", StoryModel.class), new StoryModel())), null);
        NewsListAdapter.NewsViewHolder newsRow = (NewsListAdapter.NewsViewHolder) bound(news, parent, 0);
        NotificationListAdapter.NotificationViewHolder notificationRow = (NotificationListAdapter.NotificationViewHolder) bound(notifications, parent, 0);
        StoryAdapter.StoryViewHolder storyRow = (StoryAdapter.StoryViewHolder) bound(stories, parent, 0);
        // Waits until all three images have loaded, so each rebind is tested against a real
        // earlier picture.
        await(() -> newsRow.image.getDrawable() != null && notificationRow.image.getDrawable() != null
                && storyRow.thumbnail.getDrawable() != null);

        news.onBindViewHolder(newsRow, 1);
        notifications.onBindViewHolder(notificationRow, 1);
        stories.onBindViewHolder(storyRow, 1);
        // A row rebound to an item without a picture must show no drawable rather than the one
        // loaded before.
        assertNull(newsRow.image.getDrawable());
        assertNull(notificationRow.image.getDrawable());
        assertNull(storyRow.thumbnail.getDrawable());
    }

    @Test
    public void logosArriveEvenAfterAGarbageCollection() throws Exception {
        ArrayList<Object> predictions = new ArrayList<>();
        predictions.add(json("{\"teamLeftLogo\":\"" + IMAGE + "left\",\"teamRightLogo\":\"" + IMAGE + "right\"}", MatchPredictionModel.class));
        MatchPredictionListAdapter.PredictionViewHolder prediction = (MatchPredictionListAdapter.PredictionViewHolder)
                bound(new MatchPredictionListAdapter(context, predictions, null), parent, 0);
        MatchListAdapter.MatchViewHolder row = (MatchListAdapter.MatchViewHolder)
                bound(new MatchListAdapter(context, new ArrayList<>(Arrays.asList(match(2, "1/0", IMAGE + "row"))), null), parent, 0);
        // Runs a collection while the loads are still pending; the logos must arrive afterwards
        // all the same.
        System.gc();
        // Hidden shimmers mark the prediction logos as done; the match row is done once its first
        // logo has a drawable.
        await(() -> prediction.team1LogoShimmer.getVisibility() == View.GONE && prediction.team2LogoShimmer.getVisibility() == View.GONE
                && row.team1Logo.getDrawable() != null);
        assertEquals(View.VISIBLE, prediction.team1Logo.getVisibility());
        assertEquals(View.VISIBLE, prediction.team2Logo.getVisibility());
        assertNotNull(row.team2Logo.getDrawable());
    }

    @Test
    public void aLateLogoDoesNotLandInTheRowOfTheNextMatch() throws Exception {
        String late = IMAGE + "late";
        // The first match carries the late logo URL and the second has none; the holder is bound
        // to both before the logo finishes.
        MatchListAdapter list = new MatchListAdapter(context, new ArrayList<>(Arrays.asList(match(2, "1/0", late), match(2, "2/0", ""))), null);
        MatchListAdapter.MatchViewHolder row = (MatchListAdapter.MatchViewHolder) bound(list, parent, 0, 1);
        AtomicBoolean loaded = new AtomicBoolean();
        // Fetching the same URL separately tells the test when the image is ready, without
        // touching the row.
        Picasso.get().load(late).fetch(new com.squareup.picasso.Callback.EmptyCallback() {
            @Override
            public void onSuccess() {
                loaded.set(true);
            }
        });
        await(loaded::get);
        // A BitmapDrawable here would mean the late logo landed in the row that now shows the
        // second match.
        assertFalse("the second match keeps the bundled logo", row.team1Logo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aDestroyedSliderPageStopsItsCountdown() {
        HomeSliderAdapter slider = new HomeSliderAdapter(new ArrayList<>(Arrays.asList(match(1, "", ""))), context, null);
        // The page for position 0 is built and its description recorded before destroyItem removes
        // it.
        View page = (View) slider.instantiateItem(parent, 0);
        TextView description = page.findViewById(R.id.CustomSliderMatch_tvDescription);
        CharSequence before = description.getText().toString();
        slider.destroyItem(parent, 0, page);
        // Three seconds of looper time would let a countdown that is still running change the
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(before, description.getText().toString());
    }
}

/*
 * Drives PredictionDetailsActivity under Robolectric with predictions fetched from
 * ReplacementServer through the app's own API client. setUp starts the server on a free port and
 * converts the response's "data" entry into a map from category to prediction list. Each test
 * picks one model from that map and hands it to the activity as the "predictionModel" extra. After
 * every start or tab click the main looper is idled, so fragment transactions and posted work
 * finish before the assertions read the fragments' views.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.core.BaseApplication;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;
import preferences.AppPreferences;
import server.ReplacementServer;

/** A prediction from the replacement server in PredictionDetailsActivity, preview and team tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PredictionDetailsActivityTest {
    /**
     * Predictions keyed by category such as "IPL" or "International", filled anew before each
     * test; the tests rely on the server's order, since they always take index 0.
     */
    private Map<String, List<MatchPredictionModel>> predictions;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server bind any free port; the returned number is the port actually
        // bound.
        int port = ReplacementServer.start(0);
        // An api.host already set in this JVM wins, so this run's port is used only when none was
        // set before.
        if (System.getProperty("api.host") == null) System.setProperty("api.host", "http://127.0.0.1:" + port + "/");
        AppPreferences.instance = null; // bind the preferences to this test's application
        // The request runs synchronously with execute(), and the chain assumes a successful
        // response whose body carries a "data" entry; otherwise setup throws and the test fails
        // before it starts.
        Object data = ApplicationClass.getContentRepository().api.getPredictions().execute().body().getResponseData().get("data");
        Gson gson = new Gson();
        // The "data" value arrives as Gson's untyped maps and lists; turning it into a JSON tree
        // and reading it back with the TypeToken yields typed MatchPredictionModel lists.
        predictions = gson.fromJson(gson.toJsonTree(data), new TypeToken<Map<String, List<MatchPredictionModel>>>() {}.getType());
    }

    /**
     * Takes the activity through create, start and resume with the model as its extra, then drains
     * the main looper so the first fragment, the preview, is attached before the caller looks at
     * it.
     */
    private static PredictionDetailsActivity open(MatchPredictionModel model) {
        Intent intent = new Intent(BaseApplication.getInstance(), PredictionDetailsActivity.class).putExtra("predictionModel", model);
        PredictionDetailsActivity activity = Robolectric.buildActivity(PredictionDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void previewAndTeamTabsShowThePrediction() {
        PredictionDetailsActivity activity = open(predictions.get("IPL").get(0));
        assertEquals("MI vs CSK", activity.titleText.getText().toString());
        assertTrue(activity.previewFragment.isAdded());
        assertEquals("Mumbai start as favourites at home; the pitch helps pace early.",
                activity.previewFragment.previewTextView.getText().toString().trim());

        // The click swaps the preview for the team fragment, and the idle lets that transaction
        // run before teamFragment is checked.
        activity.teamTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.teamFragment.isAdded());
        assertEquals("Mumbai", activity.teamFragment.teamLeftName.getText().toString());
        assertTrue(activity.teamFragment.teamTextView.getText().toString().contains("Captain: Rohit Sharma"));
        assertEquals(View.VISIBLE, activity.teamFragment.dataLayout.getVisibility());

        // back to the preview (mode 0 of PredictionDetailsCallback), past the click guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.previewTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.previewFragment.isAdded());
    }

    @Test
    public void aRecreatedScreenShowsThePreviewAgain() {
        Intent intent = new Intent(BaseApplication.getInstance(), PredictionDetailsActivity.class).putExtra("predictionModel", predictions.get("IPL").get(0));
        ActivityController<PredictionDetailsActivity> controller = Robolectric.buildActivity(PredictionDetailsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity as on a configuration change, so the
        // assertion reads the new instance through controller.get(), rebuilt from the same intent
        // extra.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mumbai start as favourites at home; the pitch helps pace early.",
                controller.get().previewFragment.previewTextView.getText().toString().trim());
    }

    @Test
    public void missingPreviewAndTeamShowNoData() {
        // This model is expected to have neither preview nor team text, so each tab must show its
        // no-data layout and hide its data layout.
        PredictionDetailsActivity activity = open(predictions.get("International").get(0));
        assertEquals(View.VISIBLE, activity.previewFragment.noDataLayout.getVisibility());
        assertEquals(View.GONE, activity.previewFragment.dataLayout.getVisibility());

        activity.teamTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.teamFragment.noDataLayout.getVisibility());
        assertEquals(View.GONE, activity.teamFragment.dataLayout.getVisibility());
    }
}

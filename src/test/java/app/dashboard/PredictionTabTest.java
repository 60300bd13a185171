/*
 * Tests the dashboard's prediction tab, which shows the selected category's matches split by a tab
 * layout into upcoming (tab 0) and past (tab 1). setUp opens the tab and waits for its first list
 * from the server. Switching tabs is checked after a single idle, and tapping a past match opens
 * PredictionDetailsActivity with its model. A category with no past matches, or an empty category
 * reply, shows the no-data view.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.PredictionDetailsActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;
import cricket.dreamteamcricket11.app.R;

/** Job 7's prediction tab: upcoming and past predictions from the server, empty state, tap. */
@RunWith(RobolectricTestRunner.class)
public class PredictionTabTest {
    private DashboardActivity activity;
    private PredictionFragment tab;

    @Before
    public void setUp() throws Exception {
        DashTestSupport.start();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Index 1 is the prediction tab.
        activity.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        tab = (PredictionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.Dashboard_frameLayout);
        // The list's adapter appears only after the server's predictions load, and it opens on the
        // upcoming tab.
        DashTestSupport.await(() -> tab.matchList.getAdapter() != null);
    }

    /**
     * Returns the list's direct child holding text, or null when absent.
     */
    private static View row(RecyclerView list, String text) {
        View view = DashTestSupport.findText(list, text);
        while (view != null && view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    @Test
    public void upcomingThenPastPredictionsAndATapOpensTheDetails() {
        assertNotNull(row(tab.matchList, "MI vs CSK"));
        // A past match must not leak into the upcoming tab.
        assertNull("past match not on the upcoming tab", row(tab.matchList, "RCB vs KKR"));

        // Tab 1 holds past predictions; switching it needs only an idle, not a server wait.
        tab.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(row(tab.matchList, "RCB vs KKR"));
        assertNull(row(tab.matchList, "MI vs CSK"));

        row(tab.matchList, "RCB vs KKR").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PredictionDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tapped prediction is passed whole as the "predictionModel" extra.
        assertEquals("RCB vs KKR", ((MatchPredictionModel) next.getSerializableExtra("predictionModel")).getMatchName());
    }

    @Test
    public void categoryWithoutPastMatchesShowsTheEmptyState() throws Exception {
        // The International category has upcoming matches but no past ones.
        row(tab.categoryList, "International").performClick();
        // The appearance of that category's upcoming match shows that its reload finished.
        DashTestSupport.await(() -> row(tab.matchList, "AUS vs IND, 2nd T20") != null);
        tab.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tab.noDataLayout.getVisibility());
        // In the empty state the list is GONE, not just empty, while the no-data layout shows.
        assertEquals(View.GONE, tab.matchList.getVisibility());
    }

    @Test
    public void noCategoriesShowNoDataAndHideTheLoader() {
        activity.showLoading();
        // Calling the callback directly with an empty list reaches the no-categories case without
        // the server.
        new PredictionCategoryCallback(tab).onSuccess(new ArrayList<>());
        assertEquals(View.VISIBLE, tab.noDataLayout.getVisibility());
        assertFalse(activity.progressDialog.isShowing());
    }
}

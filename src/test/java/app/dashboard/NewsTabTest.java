/*
 * Tests the dashboard's News tab, which lists categories above the selected category's news. setUp
 * opens the tab and waits for the first news list from the server. Picking a category reloads the
 * news list, and tapping a story opens NewsDetailsActivity with its model. An empty category reply
 * shows the no-data view and hides the loader.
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
import cricket.dreamteamcricket11.app.Activity.UserModule.NewsDetailsActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.NewsModel;
import cricket.dreamteamcricket11.app.R;

/** The dashboard's News tab: categories, the selected category's news, a tap opens the news. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    private DashboardActivity activity;
    private NewsFragment tab;

    @Before
    public void setUp() throws Exception {
        DashTestSupport.start();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Index 3 is the News tab.
        activity.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        tab = (NewsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.Dashboard_frameLayout);
        // The news adapter is set only after the first category's news arrives.
        DashTestSupport.await(() -> tab.newsList.getAdapter() != null);
    }

    /**
     * Returns the list's direct child holding text, or null when it is not shown.
     */
    private static View row(RecyclerView list, String text) {
        View view = DashTestSupport.findText(list, text);
        while (view != null && view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    @Test
    public void categoryNewsAndATapOpensTheNews() throws Exception {
        assertNotNull(row(tab.newsList, "Mumbai name squad for the new season"));

        // The Mumbai story belongs to the first category, so choosing International should replace
        // it.
        row(tab.categoryList, "International").performClick();
        // The old story's disappearance is the sign that the reload finished, since the new titles
        // are not fixed here.
        DashTestSupport.await(() -> row(tab.newsList, "Mumbai name squad for the new season") == null);
        // Any row of the new category will do; only its presence and click are checked.
        View international = tab.newsList.getChildAt(0);
        assertNotNull(international);
        international.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertNull(row(tab.newsList, "Mumbai name squad for the new season"));
        assertNotNull(((NewsModel) next.getSerializableExtra("newsModel")).getNewsTitle());
    }

    @Test
    public void noCategoriesShowNoDataAndHideTheLoader() {
        // The loader is shown first so the test can see the callback hide it.
        activity.showLoading();
        // The callback is called directly with an empty list, skipping the server, to reach the
        // empty case.
        new NewsCategoryCallback(tab).onSuccess(new ArrayList<>());
        assertEquals(View.VISIBLE, tab.noDataLayout.getVisibility());
        assertFalse(activity.progressDialog.isShowing());
    }
}

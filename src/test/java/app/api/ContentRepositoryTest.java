/*
 * Robolectric tests of ContentRepository against the local server started by ServerSupport. The
 * first sends a dashboard request with RetryErrorListener and DashboardCallback and checks the
 * news in both languages and the notification count. It then stores the dashboard's cache model
 * and asks for news categories twice, the first time from the network and the second from the
 * cache. The second test posts accepted feedback, checks the answer and what ReplacementServer
 * kept, then posts feedback that ends in an error. Every answer lands in the shared results list,
 * which is cleared before each new request.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseApplication;
import app.network.callback.ApiClient;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.AppFeedback;
import cricket.dreamteamcricket11.app.Models.RestApi.CategoryMasterModel;
import cricket.dreamteamcricket11.app.Models.RestApi.DashboardParentModel;
import cricket.dreamteamcricket11.app.Models.RestApi.NewsModel;
import listener.ApiCallback;
import listener.FeedbackLoadListener;
import preferences.AppPreferences;
import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContentRepositoryTest {
    private final List<Object> results = new ArrayList<>();
    private Activity activity;
    private ContentRepository repository;

    @Before
    public void setUp() throws Exception {
        ServerSupport.start();
        AppPreferences.instance = null; // bind the preferences to this test's application
        ApplicationClass.getPreferenceManager();
        activity = ServerSupport.activity();
        repository = ApplicationClass.getContentRepository();
    }

    private ApiCallback<Object> collect() {
        // Success adds the data, and failure adds "error: " plus the message, so the two can be
        // told apart in results.
        return new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) { results.add(data); }

            @Override
            public void onError(String message, boolean flag) { results.add("error: " + message); }
        };
    }

    @Test
    public void dashboardThenCategoriesFromServerThenFromCache() throws Exception {
        // as DashboardHomeFragment asks for it
        ApiCallback<Object> callback = collect();
        // Both listeners share the one collecting callback, so either an error or the dashboard
        // ends up in results.
        ApiClient.getInstance().sendRequest(null, activity, repository.api.getDashboard(), 11,
                new RetryErrorListener(repository, callback), new DashboardCallback(repository, callback));
        ServerSupport.await(() -> !results.isEmpty());
        DashboardParentModel dashboard = (DashboardParentModel) results.get(0);
        assertEquals(3, dashboard.getNotificationCount());
        assertEquals("Mumbai name squad for the new season", ((NewsModel) dashboard.getNewsList().get(0)).getNewsTitle("en"));
        assertEquals("मुंबई ने नए सीज़न के लिए टीम घोषित की", dashboard.getNewsList().get(0).getNewsTitle("hi"));
        // The cache model is stored as JSON under cacheModel; the loop then expects
        // isCategoryNeedToRefresh to be true before the first category request and false before
        // the second.
        AppPreferences.storage.putString("cacheModel", new Gson().toJson(dashboard.getCacheModel()));

        for (int round = 0; round < 2; round++) { // network (and cache it), then the cache
            assertEquals(round == 0, ApplicationClass.getPreferenceManager().getRefreshSettings().isCategoryNeedToRefresh());
            results.clear();
            // The raw cast lets the Object collector serve as the callback for a category list.
            repository.getCategories(activity, true, "news", (ApiCallback) collect());
            ServerSupport.await(() -> !results.isEmpty());
            ArrayList<CategoryMasterModel> categories = (ArrayList<CategoryMasterModel>) results.get(0);
            // Both rounds must give the same three categories in the same order, whichever source
            // answers.
            assertEquals(3, categories.size());
            assertEquals("All", categories.get(0).getCatDisplayNameEn());
            assertEquals("International", categories.get(2).getCatDisplayNameEn());
        }
    }

    @Test
    public void feedbackIsPostedAndStored() throws Exception {
        FeedbackLoadListener<AppFeedback> listener = new FeedbackLoadListener<AppFeedback>() {
            @Override
            public void onError(String message, boolean flag) { results.add("error: " + message); }

            @Override
            public void onSuccess(String message, AppFeedback data) { results.add(message + " / " + data.getFeedback()); }
        };
        // The accepted answer's message and the echoed feedback text are joined into one entry in
        // results.
        repository.submitFeedback(activity, new AppFeedback("Suggestion", "device-1", "Add more stats"), listener);
        ServerSupport.await(() -> !results.isEmpty());
        assertEquals("Thank you! Your feedback has been received. / Add more stats", results.get(0));
        assertTrue(ReplacementServer.feedback.stream().anyMatch(f -> f.get("feedback").getAsString().equals("Add more stats")));

        results.clear();
        // This one, with a blank type, gets an error instead, and the message checked is the
        // generic slow-connection text.
        repository.submitFeedback(activity, new AppFeedback(" ", "device-1", "fan@example.com"), listener);
        ServerSupport.await(() -> !results.isEmpty());
        assertEquals("error: Seems like communication channels are slow.\nPlease try again in a while", results.get(0));
    }
}

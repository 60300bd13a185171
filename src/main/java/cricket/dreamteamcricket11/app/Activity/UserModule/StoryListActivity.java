/*
 * Shows stories in a vertical list, filtered by a category picked from a horizontal strip above
 * it. init sets up two banners and both lists, shows progress and requests the "stories"
 * categories with StoryListCallbacks. loadStories records the category and gets stories either
 * from the API, when the refresh settings ask for it, or from the cached "StoryList" JSON grouped
 * into a key-to-list map. Both routes pass through a StoryFilterCallback for that category into
 * one callback, which fills the list or shows the no-data layout. A pull-to-refresh reloads the
 * last chosen category.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import cricket.dreamteamcricket11.app.R;

import app.adapters.CategoryAdapter;
import app.adapters.StoryAdapter;
import ads.AdManager;
import app.api.CallbackRunner;
import app.api.ContentRepository;
import app.api.SlowNetworkErrorListener;
import app.api.StoryFilterCallback;
import app.api.StoryListCallback;
import app.base.BaseActivity;
import app.ui.callbacks.StoryListAdCallbacks;
import app.ui.callbacks.StoryListCallbacks;
import app.network.callback.ApiClient;
import app.dashboard.JsonHelper;
import app.dashboard.ListCopier;
import listeners.CategoryItemListener;
import listener.ApiCallback;
import preferences.AppPreferences;
import preferences.StoryListType;

import java.util.ArrayList;
import java.util.HashMap;

public class StoryListActivity extends BaseActivity {

    public ImageView leftIcon;
    public TextView titleView;
    public RecyclerView categoryList;
    public RecyclerView storyList;
    public LinearLayout noDataLayout;

    /**
     * Category used by a refresh; it stays "All" until loadStories records another.
     */
    public String selectedCategory = "All";
    public MaxAdView topAdView;
    public MaxAdView bottomAdView;
    /**
     * Id for the top banner's callbacks; the bottom banner uses 1.
     */
    public static final int DEFAULT_POSITION = 0;

    @Override
    public void init() {
        AdManager.getInstance().showBanner(context, false,
                findViewById(R.id.Story_adsContainerTop),
                new StoryListAdCallbacks(this, DEFAULT_POSITION));

        AdManager.getInstance().showBanner(context, true,
                findViewById(R.id.Story_adsContainerBottom),
                new StoryListAdCallbacks(this, 1));

        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        titleView.setText(context.getResources().getString(R.string.story));
        noDataLayout = findViewById(R.id.Story_llNoDataLayout);

        categoryList = findViewById(R.id.Story_rvCatType);
        categoryList.setHasFixedSize(true);

        // Categories scroll sideways while stories below stack vertically.
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false);
        categoryList.setLayoutManager(topLayoutManager);

        storyList = findViewById(R.id.Story_rvList);
        storyList.setHasFixedSize(true);

        LinearLayoutManager bottomLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false);
        storyList.setLayoutManager(bottomLayoutManager);

        showProgress();

        ApplicationClass.getContentRepository().getCategories(activity, true,
                "stories", new StoryListCallbacks(this));
    }

    public final void loadStories(String categoryName) {
        // The category is recorded before loading, so a refresh repeats it even if this load
        // fails.
        selectedCategory = categoryName;
        showProgress();

        ContentRepository repository = ApplicationClass.getContentRepository();
        // One callback serves both the network and the cache routes.
        ApiCallback callback = new StoryListHandler(this) {
            @Override
            public void onSuccess(Object value) {
                ArrayList list = (ArrayList) value;
                hideProgress();

                if (list.size() > 0) {
                    ArrayList copyList = ListCopier.copyList(list);

                    // this is the handler here, not the activity, and CategoryItemListener is
                    // built from it.
                    StoryAdapter adapter = new StoryAdapter(context,
                            copyList,
                            new CategoryItemListener(this));
                    storyList.setAdapter(adapter);
                    storyList.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    storyList.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message, boolean isRetry) {
                hideProgress();
                showMessageDialog(message, isRetry);
            }

            @Override
            public void onNoResult() {
                // Here no result hides progress and logs the user out, unlike in the match list.
                hideProgress();
                ApplicationClass.getPreferenceManager().logout(activity);
            }
        };
        // Wraps callback with the category name, so results reach it through the filter for that
        // category.
        StoryFilterCallback filterCallback = new StoryFilterCallback(repository, categoryName, callback);
        // The refresh setting picks the route. When it is true, all stories come over the network
        // with request code 11, network errors go to SlowNetworkErrorListener and the response
        // goes to StoryListCallback; when false, the cache below is read.
        if (ApplicationClass.getPreferenceManager().getRefreshSettings().isStoryNeedToRefresh()) {
            ApiClient.getInstance().sendRequest(null, activity, repository.api.getStories(), 11,
                    new SlowNetworkErrorListener(repository, filterCallback),
                    new StoryListCallback(repository, filterCallback));
        } else {
            // cached stories, grouped by their category key
            AppPreferences preferences = ApplicationClass.getPreferenceManager();
            String json = AppPreferences.storage.getString("StoryList");
            // An empty stored string skips parsing and gives an empty list, so the map is empty
            // too.
            ArrayList list = json.isEmpty() ? new ArrayList<>()
                    : (ArrayList) JsonHelper.fromJson(json, new StoryListType(preferences).type);
            HashMap map = new HashMap<>();
            // Each model adds its key and its list; when a key K appears twice, the map keeps the
            // later model's list for K.
            for (HashModel model : (ArrayList<HashModel>) list) {
                map.put(model.getKey(), model.getArrayList());
            }
            // Even with a zero delay the callback runs on a later main-loop pass, after
            // loadStories returns, as it does on the network route.
            new Handler().postDelayed(new CallbackRunner(filterCallback, map, 0), 0L);
        }
    }

    /** The English name of the category at position in the strip: the key the stories are filed under. */
    public String getApiCat(int position) {
        // The strip's adapter must be a CategoryAdapter, and position must lie within its category
        // list.
        return ((CategoryAdapter) categoryList.getAdapter()).categories.get(position).getCatDisplayNameEn();
    }

    @Override
    public void onViewReady() {
        setClickEvent(leftIcon);
    }

    @Override
    public void handleClick(View v) {
        if (v == leftIcon) {
            onBackPressed();
        }
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.Story_swipeRefreshView;
    }

    @Override
    public void onRefreshComplete() {
        // Reloads the category last passed to loadStories, or "All" if none was.
        loadStories(selectedCategory);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_story;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        // Banner views are destroyed after super, each only when set.
        super.onDestroy();
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
    }
}

/*
 * Shows the news tab. bindViews requests top and bottom banner ads, sets up a horizontal category
 * strip and a vertical news list, shows the activity loader and requests the "news" categories,
 * whose callback then calls loadNews with the first category. loadNews records selectedCategory,
 * which swipe-to-refresh reuses through NewsFragmentListener, then either fetches news over the
 * network or rebuilds a key-to-list map from the cached "NewsList" JSON; both paths end in the
 * same callback that fills the list or shows the no-data layout. Banner views stored by the
 * listener are destroyed in onDestroyView.
 */
package app.dashboard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import app.adapters.NewsListAdapter;
import app.api.CallbackRunner;
import app.api.ConnectivityErrorListener;
import app.api.ContentRepository;
import app.api.NewsListCallback;
import app.api.StoryFilterCallback;
import app.base.BaseFragment;
import listener.ApiCallback;
import listeners.CategoryItemListener;
import app.network.callback.ApiClient;
import preferences.AppPreferences;
import prefs.NewsListType;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsFragment extends BaseFragment {

    /**
     * Tab index that the back icon selects on DashboardActivity.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Set by NewsFragmentListener when each banner loads, and null until then.
     */
    public MaxAdView topAd, bottomAd;
    public ProgressDialog loadingDialog;
    public ImageView leftIcon;
    public TextView titleText;
    public RecyclerView categoryList, newsList;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout noDataLayout;
    /**
     * Last category passed to loadNews and repeated by swipe-to-refresh; it stays empty until the
     * category request succeeds.
     */
    public String selectedCategory = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard_news;
    }

    @Override
    public void onClickView(View view) {
        if (view == leftIcon) {
            ((DashboardActivity) context).selectTab(DEFAULT_TAB_INDEX);
        }
    }

    @Override
    public void setupViews() {
        setClickEvent(leftIcon);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover banners that never loaded before the view was torn down.
        if (topAd != null) {
            topAd.destroy();
        }
        if (bottomAd != null) {
            bottomAd.destroy();
        }
    }

    @Override
    public void bindViews(View view, Bundle savedInstanceState) {
        LinearLayout adsContainer = view.findViewById(R.id.DashboardNews_adsContainerTop);
        // Listener type 0 stores the loaded banner in topAd, and type 1 in bottomAd.
        AdManager.getInstance().showBanner(context, false, adsContainer, new NewsFragmentListener(NewsFragment.this, 0));
        adsContainer = view.findViewById(R.id.DashboardNews_adsContainerBottom);
        AdManager.getInstance().showBanner(context, true, adsContainer, new NewsFragmentListener(NewsFragment.this, 1));
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(context.getResources().getString(R.string.ads_is_loading));
        leftIcon = view.findViewById(R.id.ActionBar_ivLeftIcon);
        titleText = view.findViewById(R.id.ActionBar_tvTitle);
        view.findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        titleText.setText(context.getResources().getString(R.string.news));
        refreshLayout = view.findViewById(R.id.DashboardNews_swipeRefreshView);
        noDataLayout = view.findViewById(R.id.DashboardNews_llNoDataLayout);
        categoryList = view.findViewById(R.id.DashboardNews_rvMatchType);
        categoryList.setHasFixedSize(true);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        categoryList.setLayoutManager(horizontalLayoutManager);

        newsList = view.findViewById(R.id.DashboardNews_rvList);
        newsList.setHasFixedSize(true);

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        newsList.setLayoutManager(verticalLayoutManager);
        // This type 2 instance serves as the refresh listener; if it ever got a banner callback it
        // would fall into the bottom slot.
        refreshLayout.setOnRefreshListener(new NewsFragmentListener(NewsFragment.this, 2));
        refreshLayout.setRefreshing(false);
        ((DashboardActivity) context).showLoading();
        ApplicationClass.getContentRepository().getCategories(activity, true, "news", new NewsCategoryCallback(NewsFragment.this));
    }

    public final void loadNews(String category) {
        // The swipe spinner stops at once because progress is shown by the activity loader
        // instead.
        refreshLayout.setRefreshing(false);
        // Saved before the request, so a refresh repeats this category even if the load fails.
        selectedCategory = category;
        ((DashboardActivity) context).showLoading();
        ContentRepository repository = ApplicationClass.getContentRepository();
        ApiCallback newsCallback = new NewsFragmentHandler(this) {
            @Override
            public void onError(String message, boolean isRetry) {
                ((DashboardActivity) context).hideLoading();
                showMessageDialog(message, isRetry);
            }

            @Override
            public void onSuccess(Object data) {
                // Raw cast without a type check; an empty list switches to the no-data layout.
                ArrayList newsModelList = (ArrayList) data;
                ((DashboardActivity) context).hideLoading();
                if (newsModelList.size() > 0) {
                    // The adapter receives the list returned by ListCopier.copyList rather than
                    // the callback's own list.
                    ArrayList modelList = ListCopier.copyList(newsModelList);
                    NewsListAdapter adapter = new NewsListAdapter(context, modelList, new CategoryItemListener(this));
                    newsList.setAdapter(adapter);
                    newsList.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    newsList.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNoResult() {
                ((DashboardActivity) context).hideLoading();
                ApplicationClass.getPreferenceManager().logout(activity);
            }
        };
        // Both branches deliver to this StoryFilterCallback, built with the category and
        // newsCallback, so network and cached data end in the same handling.
        StoryFilterCallback listCallback = new StoryFilterCallback(repository, category, newsCallback);
        // The refresh settings choose between a network fetch and the locally stored list.
        if (ApplicationClass.getPreferenceManager().getRefreshSettings().isNewsNeedToRefresh()) {
            ApiClient.getInstance().sendRequest(null, activity, repository.api.getNews(), 11,
                    new ConnectivityErrorListener(repository, listCallback),
                    new NewsListCallback(repository, listCallback));
        } else {
            // Serve the cached news list, stored as JSON key/list pairs
            AppPreferences preferences = ApplicationClass.getPreferenceManager();
            String json = AppPreferences.storage.getString("NewsList");
            // An empty stored string gives an empty list without calling Gson, so the map below
            // stays empty.
            ArrayList list = json.isEmpty() ? new ArrayList<>()
                    : (ArrayList) JsonHelper.fromJson(json, new NewsListType(preferences).getType());
            HashMap map = new HashMap<>();
            // Each HashModel adds its key and list; when a key repeats, only the last list is
            // kept.
            for (HashModel model : (ArrayList<HashModel>) list) {
                map.put(model.getKey(), model.getArrayList());
            }
            // A zero delay still posts to the current thread's looper, so the callback runs after
            // loadNews returns, just as on the network path.
            new Handler().postDelayed(new CallbackRunner(listCallback, map, 6), 0L);
        }
    }
}

/*
 * Shows notifications filtered by category, with banner ads above and below the list and an
 * interstitial on back. init wires the views and asks the content repository for categories,
 * handing this activity to NotificationListCallback. The list itself is filled by
 * loadNotifications, which pull-to-refresh calls again with selectedCategory. loadNotifications
 * gets its data either from the server or from JSON cached in preferences. In both cases the data
 * goes through TipsFilterCallback, which holds the category and the inner ApiCallback that sets
 * the adapter or shows the empty layout.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.NotificationModule;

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

import app.adapters.NotificationListAdapter;
import ads.AdManager;
import app.api.CallbackRunner;
import app.api.ContentRepository;
import app.api.ErrorMessageListener;
import app.api.TipsFilterCallback;
import app.base.BaseActivity;
import listener.ApiCallback;
import app.network.callback.ApiClient;
import notifications.NotificationAdsCallback;
import notifications.NotificationListCallback;
import preferences.AppPreferences;
import preferences.NotificationListType;
import app.dashboard.JsonHelper;
import app.dashboard.ListCopier;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationListActivity extends BaseActivity {

    public RecyclerView notificationList, categoryList;
    public ImageView leftIcon;
    public TextView titleText;
    public LinearLayout noDataLayout;
    /**
     * Holds the category of the last loadNotifications call. It is "All" until one runs, so a
     * refresh before any selection asks for "All".
     */
    public String selectedCategory = "All";
    /**
     * These stay null until something outside this class assigns them, and onDestroy destroys only
     * the ones that are set.
     */
    public MaxAdView topAdView, bottomAdView;
    public static final int ALL_TAB_INDEX = 0;

    // Lets helper classes run the default back navigation after the interstitial
    public static void performSuperBackPressed(NotificationListActivity activity) {
        // Goes through the private superOnBackPressed because a static method cannot call
        // super.onBackPressed on another instance.
        activity.superOnBackPressed();
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.Notification_swipeRefreshView;
    }

    @Override
    public void onRefreshComplete() {
        loadNotifications(selectedCategory);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public Context getActivityContext() {
        return NotificationListActivity.this;
    }

    @Override
    public void init() {
        // Each banner gets a NotificationAdsCallback with its own int: 0 for the top and 1 for the
        // bottom. The interstitial in onBackPressed uses 2.
        AdManager.getInstance().showBanner(context, false, findViewById(R.id.Notification_adsContainerTop), new NotificationAdsCallback(this,0));
        AdManager.getInstance().showBanner(context, true, findViewById(R.id.Notification_adsContainerBottom), new NotificationAdsCallback(this,1));

        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleText = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);

        titleText.setText(context.getResources().getString(R.string.notification));
        noDataLayout = findViewById(R.id.Notification_llNoDataLayout);

        categoryList = findViewById(R.id.Notification_rvCatType);
        categoryList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        categoryList.setLayoutManager(mLayoutManager);

        notificationList = findViewById(R.id.Notification_rvList);
        notificationList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        notificationList.setLayoutManager(mLayoutManager2);

        showProgress();
        // The progress shown above stays visible until something hides it. In this class only the
        // ApiCallback branches in loadNotifications call hideProgress.
        ApplicationClass.getContentRepository().getCategories(activity, true, "news", new NotificationListCallback(this));
    }

    @SuppressWarnings("unchecked")
    public final void loadNotifications(String categoryName){
        // Stored before the request, so onRefreshComplete retries this category even when the load
        // fails.
        selectedCategory = categoryName;

        showProgress();
        ContentRepository repository = ApplicationClass.getContentRepository();
        ApiCallback callback = new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // The result is cast to a raw ArrayList. An empty list hides the list and
                        // shows noDataLayout. Anything else gets a new adapter, which replaces the
                        // one from the previous load.
                        ArrayList resultList = (ArrayList) object;
                        hideProgress();
                        if (resultList.size() > 0) {
                            ArrayList dataList = ListCopier.copyList(resultList);

                            NotificationListAdapter mAdapter = new NotificationListAdapter(context, dataList);
                            notificationList.setAdapter(mAdapter);
                            notificationList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            notificationList.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String errorMessage, boolean isServerError) {
                        // hideProgress also runs in onNoResult, so it can be called twice for one
                        // request.
                        hideProgress();
                        showMessageDialog(errorMessage,isServerError);
                    }

                    @Override
                    public void onNoResult() {
                        hideProgress();
                    }

                };
        TipsFilterCallback filterCallback = new TipsFilterCallback(repository, categoryName, callback);
        // Fetch from the server when a refresh is due, otherwise use the cached list
        if (ApplicationClass.getPreferenceManager().getRefreshSettings().isNotificationNeedToRefresh()) {
            // The error listener and the list callback are built around the same repository and
            // filterCallback, the same filterCallback the cached path below uses.
            ApiClient.getInstance().sendRequest(null, activity, repository.api.getNotifications(), 11,
                    new ErrorMessageListener(repository, filterCallback),
                    new app.api.NotificationListCallback(repository, filterCallback));
        } else {
            AppPreferences preferences = ApplicationClass.getPreferenceManager();
            // An empty stored string skips parsing and gives an empty list, which still goes
            // through the filter below.
            String cachedJson = AppPreferences.storage.getString("NotificationModelList");
            ArrayList<HashModel> cachedList = cachedJson.isEmpty() ? new ArrayList<>()
                    : (ArrayList<HashModel>) JsonHelper.fromJson(cachedJson, new NotificationListType(preferences).type);
            HashMap map = new HashMap<>();
            // Entries are keyed by HashModel key, so a model whose key appears again overwrites
            // the earlier list. For example, keys [a, b, a] give two entries, and a holds the
            // third model's list.
            for (HashModel model : cachedList) {
                map.put(model.getKey(), model.getArrayList());
            }
            // A zero delay still posts to the handler's queue. The cached result therefore reaches
            // filterCallback only after loadNotifications has returned, the same order as on the
            // asynchronous server path.
            new Handler().postDelayed(new CallbackRunner(filterCallback, map, 2), 0L);
        }
    }

    @Override
    public void onViewReady() {
        setClickEvent(leftIcon);
    }

    @Override
    public void handleClick(View view) {
        if (view == leftIcon){
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super here. The screen closes only when performSuperBackPressed runs,
        // and that method is public, so the callback given this activity can call it.
        AdManager.getInstance().showInterstitial(activity, new NotificationAdsCallback(this,2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

/*
 * bindViews builds the prediction screen (two banners, the action bar, two tabs and two lists) and
 * then requests the prediction categories. loadPredictions gets one category's predictions from
 * the server or the cache and passes them to PredictionFilterCallback, which splits them by date
 * and reaches this fragment through PredictionListCallback. The fragment keeps the upcoming and
 * past lists in fields, and a tab change redisplays one of them without a new request.
 */
package app.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import ads.AdManager;
import app.adapters.MatchPredictionListAdapter;
import app.api.CallbackRunner;
import app.api.ConnectivityErrorListener;
import app.api.ContentRepository;
import app.api.PredictionFilterCallback;
import app.base.BaseFragment;
import app.network.callback.ApiClient;
import app.upload.UiAction;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;
import cricket.dreamteamcricket11.app.R;
import dashboard.PredictionItemListener;
import preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Prediction tab of the dashboard: a category strip, Upcoming / Past tabs and the predictions of
 * the selected category, between top and bottom banners.
 */
public class PredictionFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    public static final int DEFAULT_TAB = 0;
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Static: onTabSelected writes it, every instance of this fragment shares it, and it is not
     * reset when the view is rebuilt.
     */
    public static int currentTab = DEFAULT_TAB;

    public MaxAdView topAd, bottomAd;
    public ImageView leftIcon;
    public TextView titleText;
    public TabLayout tabLayout;
    public RecyclerView categoryList, matchList;
    public LinearLayout noDataLayout;
    public ProgressBar progressView;
    /** firstTabMatches are the upcoming matches (tab 0), secondTabMatches the past ones. */
    public ArrayList<MatchPredictionModel> firstTabMatches = new ArrayList<>(), secondTabMatches = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard_prediction;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Banners are destroyed together with the view; the null checks cover a view torn down
        // before bindViews assigned them.
        if (topAd != null) topAd.destroy();
        if (bottomAd != null) bottomAd.destroy();
    }

    @Override
    public void bindViews(View view, Bundle savedInstanceState) {
        AdManager.getInstance().showBanner(context, false, view.findViewById(R.id.DashboardPrediction_adsContainerTop), new PredictionAdListener(this, 1));
        AdManager.getInstance().showBanner(context, true, view.findViewById(R.id.DashboardPrediction_adsContainerBottom), new PredictionAdListener(this, 0));

        leftIcon = view.findViewById(R.id.ActionBar_ivLeftIcon);
        titleText = view.findViewById(R.id.ActionBar_tvTitle);
        view.findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        titleText.setText(context.getResources().getString(R.string.prediction));

        tabLayout = view.findViewById(R.id.DashboardPrediction_tbTabLayout);
        // The Upcoming tab is added already selected, before the listener is attached, so no
        // onTabSelected fires for it here.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.upcoming), true);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.past));
        tabLayout.addOnTabSelectedListener(this);

        categoryList = view.findViewById(R.id.DashboardPrediction_rvCategory);
        categoryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        matchList = view.findViewById(R.id.DashboardPrediction_rvList);
        matchList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        noDataLayout = view.findViewById(R.id.DashboardPrediction_llNoDataLayout);
        progressView = view.findViewById(R.id.DashboardPrediction_pbLoading);

        ((DashboardActivity) context).showLoading();
        ApplicationClass.getContentRepository().getCategories(activity, true, "predictions", new PredictionCategoryCallback(this));
    }

    @Override
    public void setupViews() {
        setClickEvent(leftIcon);
    }

    @Override
    public void onClickView(View view) {
        // The left action-bar icon switches the dashboard to tab 0.
        if (view == leftIcon) {
            ((DashboardActivity) context).selectTab(DEFAULT_TAB_INDEX);
        }
    }

    /**
     * Loads the predictions of one category, from the server when the cache model says they
     * changed, else from the cached "PredictionList"; PredictionFilterCallback splits them by date.
     */
    public static void loadPredictions(PredictionFragment fragment, String category) {
        // Both the fragment's spinner and the activity's loading view are shown.
        // PredictionFilterCallback hides the activity's one on error or no result, and
        // showPredictions hides the spinner.
        fragment.progressView.setVisibility(View.VISIBLE);
        ((DashboardActivity) fragment.context).showLoading();
        ContentRepository repository = ApplicationClass.getContentRepository();
        // The same filter callback serves both branches, so the server path and the cached path
        // end in the same split.
        PredictionFilterCallback callback = new PredictionFilterCallback(repository, category, new PredictionListCallback(fragment));
        // The refresh flag picks the source. app.api.PredictionListCallback is fully qualified
        // because the unqualified name in this package is a different class.
        if (ApplicationClass.getPreferenceManager().getRefreshSettings().isPredictionNeedToRefresh()) {
            ApiClient.getInstance().sendRequest(null, fragment.activity, repository.api.getPredictions(), 11,
                    new ConnectivityErrorListener(repository, callback),
                    new app.api.PredictionListCallback(repository, callback));
        } else {
            // An empty stored string gives an empty map, so the callback still runs, with no
            // predictions.
            String json = AppPreferences.storage.getString("PredictionList");
            ArrayList<HashModel> list = json.isEmpty() ? new ArrayList<>()
                    : (ArrayList<HashModel>) JsonHelper.fromJson(json, new TypeToken<ArrayList<HashModel<MatchPredictionModel>>>() {}.getType());
            HashMap map = new HashMap<>();
            // Turns the cached key/list pairs back into the map the filter callback expects; a
            // repeated key keeps the later pair's list.
            for (HashModel model : list) {
                map.put(model.getKey(), model.getArrayList());
            }
            // A zero-delay post delivers the cached result on a later looper turn rather than
            // inside this call; 14 is the code the runner is given.
            new Handler().postDelayed(new CallbackRunner(callback, map, 14), 0L);
        }
    }

    /**
     * Shows one tab's list, or the empty state when it has no match.
     */
    public static void showPredictions(PredictionFragment fragment, ArrayList<MatchPredictionModel> list) {
        // A null list and an empty list both post a UiAction for the fragment and leave the
        // current adapter in place.
        if (list == null || list.isEmpty()) {
            new Handler().post(new UiAction(fragment));
            return;
        }
        // Only the non-empty path hides the spinner here. Each call sets a fresh adapter over a
        // new list of the same models.
        fragment.progressView.setVisibility(View.GONE);
        fragment.matchList.setAdapter(new MatchPredictionListAdapter(fragment.context, new ArrayList<Object>(list), new PredictionItemListener(fragment)));
        fragment.matchList.setVisibility(View.VISIBLE);
        fragment.noDataLayout.setVisibility(View.GONE);
    }

    /**
     * Hides only the fragment's spinner; the dialog receives the internet flag as it came from the
     * callback.
     */
    public void showError(String message, boolean internet) {
        progressView.setVisibility(View.GONE);
        showMessageDialog(message, internet);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        currentTab = tab.getPosition();
        // Position 0 is Upcoming and any other position is Past, e.g. position 1 shows
        // secondTabMatches.
        showPredictions(this, currentTab == 0 ? firstTabMatches : secondTabMatches);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

/*
 * Builds the home dashboard screen. bindViews finds the action bar, refresh, slider and list
 * views, requests a banner ad, then starts loadDashboard and a match fetch. loadDashboard sends
 * the dashboard request through ApiClient; on success it stores the model, sets the notification
 * badge and calls bindDashboard, which flattens videos, an upgrade card, news and stories into one
 * mixed list for DashboardAdapter. The static setupSlider takes the fragment as host, fills the
 * auto-scrolling pager and draws its dots with updateDots. The listener classes hold this fragment
 * and use its public fields, so those views must be bound before any callback runs.
 */
package app.dashboard;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.torletor.core_android_framework.CustomViews.AutoScrollVP.AutoScrollVP;
import com.torletor.core_android_framework.CustomViews.NonScrollingRecyclerView;

import ads.AdManager;
import app.adapters.DashboardAdapter;
import app.adapters.HomeSliderAdapter;
import app.api.ContentRepository;
import app.api.DashboardCallback;
import app.api.RetryErrorListener;
import app.base.UiUtils;
import app.base.BaseFragment;
import listener.ApiCallback;
import app.network.callback.ApiClient;
import preferences.AppPreferences;
import app.upload.UiAction;
import app.widget.SlowScroller;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.NewsDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.CacheModel;
import cricket.dreamteamcricket11.app.Models.RestApi.DashboardModel;
import cricket.dreamteamcricket11.app.Models.RestApi.DashboardParentModel;
import cricket.dreamteamcricket11.app.Models.RestApi.NewsModel;
import cricket.dreamteamcricket11.app.Models.RestApi.StoryModel;
import cricket.dreamteamcricket11.app.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class DashboardHomeFragment extends BaseFragment
    implements DashboardActivity.FragmentHost {
  /**
   * Starting page of the slider, and the dot that updateDots marks active when the slider is first
   * set up.
   */
  public static final int DEFAULT_PAGE = 0;

  public NestedScrollView scrollLayout;
  public LinearLayout noDataLayout;
  public LinearLayout sliderLayout;
  public ShimmerFrameLayout shimmerLayout;
  public SwipeRefreshLayout swipeRefreshLayout;
  public ImageView leftIconView;
  public ImageView crownIconView;
  public TextView titleText;
  public RelativeLayout notificationContainer;
  public TextView notificationCountText;
  public NonScrollingRecyclerView dashboardRecyclerView;
  public LinearLayout dotsContainer;
  public AutoScrollVP sliderPager;
  /**
   * Set by DashboardListener.onBannerLoaded; it stays null if no banner ever arrives.
   */
  public MaxAdView adView;
  /**
   * Model from the latest successful load; it stays null until the first onSuccess.
   */
  public DashboardParentModel dashboardParentModel;

  public DashboardHomeFragment() {}

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers the case where the banner never loaded, so there is no view to
    // release.
    if (adView != null) adView.destroy();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dashboard_home;
  }

  @Override
  public void bindViews(View view, Bundle savedInstanceState) {
    // The banner goes first so its listener can store the ad view for onDestroy.
    // DashboardListener's constructor keeps only the fragment, so the number passed does not
    // change its behaviour.
    AdManager.getInstance()
        .showBanner(
            context,
            true,
            view.findViewById(R.id.DashboardHome_adsContainerBottom),
            new DashboardListener(this, 0));

    leftIconView = view.findViewById(R.id.ActionBar_ivLeftIcon);
    titleText = view.findViewById(R.id.ActionBar_tvTitle);
    leftIconView.setVisibility(View.GONE);

    notificationContainer = view.findViewById(R.id.ActionBar_rlNotificationCount);
    notificationCountText = view.findViewById(R.id.ActionBar_tvNotificationCount);
    crownIconView = view.findViewById(R.id.ActionBar_ivCrown);
    // The crown starts hidden; bindDashboard shows it again only for premium users.
    crownIconView.setVisibility(View.GONE);

    titleText.setPadding(
        UiUtils.getInstance().dpToPx(15.0F, context),
        UiUtils.getInstance().dpToPx(15.0F, context),
        UiUtils.getInstance().dpToPx(15.0F, context),
        UiUtils.getInstance().dpToPx(15.0F, context));
    titleText.setText(context.getResources().getString(R.string.app_name));
    titleText.setTypeface(null, Typeface.BOLD);

    swipeRefreshLayout = view.findViewById(R.id.DashboardHome_swipeRefreshView);
    // A pull-to-refresh calls DashboardListener.onRefresh, which reruns the same dashboard and
    // match requests that bindViews starts.
    swipeRefreshLayout.setOnRefreshListener(new DashboardListener(this, 1));

    scrollLayout = view.findViewById(R.id.DashboardHome_nsvDataLayout);
    noDataLayout = view.findViewById(R.id.DashboardHome_llNoDataLayout);
    scrollLayout.setVisibility(View.VISIBLE);
    // The data area is shown and the empty-state layout hidden from the start.
    noDataLayout.setVisibility(View.GONE);

    sliderLayout = view.findViewById(R.id.DashboardHome_llSliderLayout);
    shimmerLayout = view.findViewById(R.id.DashboardHome_viewPagerShimmer);
    // The shimmer stands in for the slider until setupSlider either schedules the slider's reveal
    // or, for an empty list, hides both.
    shimmerLayout.setVisibility(View.VISIBLE);
    // Start the shimmer animation if it is not already running
    shimmerLayout.startShimmer();

    sliderPager = view.findViewById(R.id.DashboardHome_vpSlider);
    // With clipping off and 22 dp of right padding, part of the next page shows beside the current
    // one; the 15 dp page margin separates them.
    sliderPager.setClipToPadding(false);
    sliderPager.setPadding(0, 0, UiUtils.getInstance().dpToPx(22.0F, context), 0);
    sliderPager.setPageMargin(UiUtils.getInstance().dpToPx(15.0F, context));
    // The slider stays hidden until setupSlider has data to show.
    sliderLayout.setVisibility(View.GONE);

    dotsContainer = view.findViewById(R.id.DashboardHome_llDotsContainer);

    dashboardRecyclerView = view.findViewById(R.id.DashboardHome_rvList);
    dashboardRecyclerView.setHasFixedSize(true);
    dashboardRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

    // Both requests start on every bind, and onRefresh repeats the same pair.
    loadDashboard();
    ApplicationClass.getMatchRepository().fetchMatches(false, new MatchListCallback(this));
  }

  @Override
  public void setupViews() {
    setClickEvent(notificationContainer);
  }

  @Override
  public void onClickView(View v) {
    if (v == notificationContainer) {
      // The notification list opens only after the interstitial flow completes, through
      // DashboardListener.onComplete.
      AdManager.getInstance()
          .showInterstitial(activity, new DashboardListener(this, 2));
    }
  }

  /**
   * The host activity must be a DashboardActivity, because the loading indicator and both failure
   * handlers cast context to it.
   */
  public final void loadDashboard() {
    ((DashboardActivity) context).showLoading();
    ContentRepository repo = ApplicationClass.getContentRepository();
    ApiCallback callback =
        new ApiCallback() {
          @Override
          public void onError(String message, boolean retryVisible) {
            ((DashboardActivity) context).hideLoading();
            // An error hides the loading indicator and shows a dialog; retryVisible decides
            // whether it offers a retry.
            showMessageDialog(message, retryVisible);
          }

          @Override
          public void onSuccess(Object data) {
            DashboardParentModel dashboardParentModel = (DashboardParentModel) data;
            DashboardHomeFragment.this.dashboardParentModel = dashboardParentModel;
            // Counts of 1 to 9 are zero-padded and larger ones shown as they are, so 5 shows "05"
            // and 12 shows "12". A count of zero or less hides the badge.
            if (dashboardParentModel.getNotificationCount() > 0) {
              notificationCountText.setText(
                  dashboardParentModel.getNotificationCount() > 9
                      ? String.valueOf(dashboardParentModel.getNotificationCount())
                      : "0" + dashboardParentModel.getNotificationCount());
              notificationCountText.setVisibility(View.VISIBLE);
            } else {
              notificationCountText.setVisibility(View.GONE);
            }
            bindDashboard(dashboardParentModel);
          }

          @Override
          public void onNoResult() {
            ((DashboardActivity) context).hideLoading();
            // A "no result" response hides the loading indicator and logs the user out.
            ApplicationClass.getPreferenceManager().logout(activity);
          }
        };
    // The request is tagged 11. The retry listener and the dashboard callback both wrap the
    // repository and this same callback.
    ApiClient.getInstance()
        .sendRequest(
            null,
            activity,
            repo.api.getDashboard(),
            11,
            new RetryErrorListener(repo, callback),
            new DashboardCallback(repo, callback));
  }

  public final void bindDashboard(DashboardParentModel dashboardParentModel) {
    // Rebuilds the whole list each time it is called, so every load replaces the adapter rather
    // than updating it.
    CacheModel cacheModel = dashboardParentModel.getCacheModel();
    // The cache model is saved as JSON under "cacheModel", and each load overwrites the previous
    // value.
    AppPreferences.storage.putString("cacheModel", new Gson().toJson(cacheModel));
    // The list mixes DashboardModel entries, each tagged with a view-type number, and plain
    // LinearLayout placeholders.
    ArrayList<Object> list = new ArrayList<>();

    // The featured videos section (type 1) is added only when there is at least one video.
    if (dashboardParentModel.getFeaturedVideosList().size() > 0) {
      list.add(
          new DashboardModel(
              context.getResources().getString(R.string.featured_videos),
              1,
              dashboardParentModel.getFeaturedVideosList()));
    }

    // Non-premium users get the upgrade card (type 2) and no crown; premium users get the crown
    // and no card.
    if (!ApplicationClass.getPreferenceManager().isPremiumUser()) {
      list.add(
          new DashboardModel(
              2,
              context.getResources().getString(R.string.unlock_ads_free_content),
              context.getResources().getString(R.string.click_here_to_upgrade_description)));
      crownIconView.setVisibility(View.GONE);
    } else {
      crownIconView.setVisibility(View.VISIBLE);
    }

    // Each news item becomes type 3. Only the first carries the "top news" title, and a
    // LinearLayout follows it, so three news items give titled item, layout, item, item.
    for (int i = 0; i < dashboardParentModel.getNewsList().size(); i++) {
      list.add(
          new DashboardModel(
              i == 0 ? context.getResources().getString(R.string.top_news) : "",
              3,
              (NewsModel) dashboardParentModel.getNewsList().get(i)));
      if (i == 0) {
        list.add(new LinearLayout(context));
      }
    }

    // Stories follow the same pattern with type 6 and the "top stories" title on the first entry.
    for (int j = 0; j < dashboardParentModel.getStoriesList().size(); j++) {
      list.add(
          new DashboardModel(
              j == 0 ? context.getResources().getString(R.string.top_stories) : "",
              6,
              (StoryModel) dashboardParentModel.getStoriesList().get(j)));
      if (j == 0) {
        list.add(new LinearLayout(context));
      }
    }

    // The no-argument Handler posts to the calling thread's looper, so UiAction runs there 300 ms
    // later.
    new Handler()
        .postDelayed(
            new UiAction(this),
            300);

    DashboardAdapter dashboardAdapter = new DashboardAdapter(context, list, new DashboardAdapterListener(this));
    dashboardRecyclerView.setAdapter(dashboardAdapter);
  }

  public static void setupSlider(DashboardHomeFragment host, ArrayList list) {
    // An empty list hides the slider and stops and hides the shimmer, so nothing is left showing
    // in that area.
    if (list.size() > 0) {
      HomeSliderAdapter sliderPagerAdapter =
          new HomeSliderAdapter(list, host.context, new PresenterHolder(host));
      host.sliderPager.setAdapter(sliderPagerAdapter);
      // The pager cycles through its pages on a 4000 ms interval. It is reset before it starts, so
      // repeated setups run on one timer.
      host.sliderPager.setCycle(true);
      host.sliderPager.slideInBright = true;

      host.sliderPager.interval = 4000;
      host.sliderPager.resetAutoScroll();
      host.sliderPager.startAutoScroll(4000);

      // The one-element array gives the page listener a position it can change, starting at
      // DEFAULT_PAGE.
      final int[] bannerCurrentPos = {DEFAULT_PAGE};
      host.sliderPager.addOnPageChangeListener(new BannerPageChangeListener(host, bannerCurrentPos, list));

      // Replace the pager's internal scroller via reflection
      try {
        Field mScroller;
        // Reflection swaps ViewPager's private mScroller for a SlowScroller. If that fails, a
        // toast shows the error and the pager keeps its own scroller.
        mScroller = ViewPager.class.getDeclaredField("mScroller");
        mScroller.setAccessible(true);
        SlowScroller scroller =
            new SlowScroller(host.sliderPager.getContext());
        mScroller.set(host.sliderPager, scroller);
      } catch (Exception e) {
        Toast.makeText(host.context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
      }

      // The first dot is drawn active before any page change has been reported.
      host.updateDots(DEFAULT_PAGE, list.size());

      // The slider shows in place of its shimmer 2000 ms after it is set up.
      new Handler().postDelayed(new ShowSliderTask(host), 2000);
    } else {
      host.sliderLayout.setVisibility(View.GONE);
      host.shimmerLayout.setVisibility(View.GONE);
      host.shimmerLayout.stopShimmer();
    }
  }

  public final void updateDots(int bannerCurrentPos, int totalSize) {
    // A position of -1 is treated as the last page, so with 5 slides dot 4 becomes active. Any
    // other out-of-range position leaves no dot active.
    if (bannerCurrentPos == -1) {
      bannerCurrentPos = totalSize - 1;
    }
    // All old dots are removed and totalSize new ones added, so the dot count always matches the
    // size passed in.
    if (dotsContainer != null) dotsContainer.removeAllViews();
    ImageView[] dots = new ImageView[totalSize];
    for (int i = 0; i < dots.length; i++) {
      dots[i] = new ImageView(context);
      if (i == bannerCurrentPos) {
        dots[i].setImageDrawable(
            context.getDrawable(R.drawable.intro_active_dots2));
      } else {
        dots[i].setImageDrawable(
            context.getDrawable(R.drawable.intro_inactive_dots));
      }
      var params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      // setMargins takes pixels, so these 4 px gaps are not scaled by screen density.
      params.setMargins(4, 0, 4, 0);
      dotsContainer.addView(dots[i], params);
    }
  }

  /**
   * A null model does nothing. View types 1, 3 and 6 open detail screens with their model as an
   * extra, type 2 shows a message, and any other type does nothing.
   */
  public static void openDashboardItem(DashboardHomeFragment host, DashboardModel dashboardModel) {
    if (dashboardModel != null) {
      switch (dashboardModel.getViewType()) {
        case 1:
          host.startActivity(new Intent(host.context, FeaturedVideosDetailsActivity.class).putExtra("videoModel", dashboardModel.getVideoModel()));
          break;
        case 3:
          host.startActivity(new Intent(host.context, NewsDetailsActivity.class).putExtra("newsModel", dashboardModel.getNewsModel()));
          break;
        case 6:
          host.startActivity(new Intent(host.context, NewsDetailsActivity.class).putExtra("isTopStories", true).putExtra("storyModel", dashboardModel.getStoryModel()));
          break;
        case 2:
          host.showErrorMessage(host.context.getResources().getString(R.string.feature_under_implementation));
          break;
      }
    }
  }
}

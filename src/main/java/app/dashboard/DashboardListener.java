/*
 * One object serves the home fragment's three callbacks: a loaded banner is stored for later
 * release, a pull-to-refresh reloads the dashboard and matches, and a completed action opens the
 * notification list.
 */
package app.dashboard;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.NotificationModule.NotificationOneSignalListActivity;

import listeners.ActionListener;

public final class DashboardListener
    implements AdManager.BannerCallback,
        SwipeRefreshLayout.OnRefreshListener,
        ActionListener {
  public final DashboardHomeFragment fragment;

  /**
   * kind is not kept, so every instance behaves the same whatever number it is given.
   */
  public DashboardListener(DashboardHomeFragment host, int kind) {
    this.fragment = host;
  }

  @Override
  public void onBannerLoaded(MaxAdView adView) {
    fragment.adView = adView;
  }

  @Override
  public void onRefresh() {
    // The refresh spinner stops at once, because loadDashboard shows the activity's own loading
    // indicator.
    fragment.swipeRefreshLayout.setRefreshing(false);
    fragment.loadDashboard();
    ApplicationClass.getMatchRepository().fetchMatches(false, new MatchListCallback(fragment));
  }

  @Override
  public void onComplete() {
    fragment.startActivity(new Intent(fragment.context, NotificationOneSignalListActivity.class));
  }
}

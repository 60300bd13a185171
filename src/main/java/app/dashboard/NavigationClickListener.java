/*
 * Handles navigation from dashboard section headers, picking a list screen or a dashboard tab from
 * the action code given to the constructor.
 */
package app.dashboard;

import android.content.Intent;

import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.StoryListActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;

import listeners.ActionListener;

public final class NavigationClickListener implements ActionListener {
  public final int action;
  public final DashboardAdapterListener host;

  @Override
  public final void onComplete() {
        // Action 0 opens the story list and 1 the video list. Any other value switches the
        // DashboardActivity to tab 3, so the fragment's context must be that activity.
        switch (action) {
      case 0:
        host.fragment.startActivity(new Intent(host.fragment.context, StoryListActivity.class));
        break;
      case 1:
        host.fragment.startActivity(new Intent(host.fragment.context, FeaturedVideosListActivity.class));
        break;
      default:
        ((DashboardActivity) host.fragment.context).selectTab(3);
        break;
    }
  }

  public NavigationClickListener(DashboardAdapterListener host, int action) {
    this.action = action;
    this.host = host;
  }
}

/*
 * Opens a dashboard item when an action completes, by passing the held model and the adapter
 * listener's fragment to DashboardHomeFragment.openDashboardItem.
 */
package app.dashboard;

import cricket.dreamteamcricket11.app.Models.RestApi.DashboardModel;

import listeners.ActionListener;

public final class DashboardItemClickListener implements ActionListener {
  public final int action;
  public final DashboardAdapterListener host;
  public final DashboardModel model;

  @Override
  public final void onComplete() {
        // Both branches make the same call, so the action value has no effect on the outcome.
        switch (action) {
      case 0:
        DashboardHomeFragment.openDashboardItem(host.fragment, model);
        break;
      default:
        DashboardHomeFragment.openDashboardItem(host.fragment, model);
        break;
    }
  }

  public DashboardItemClickListener(
      DashboardAdapterListener host, DashboardModel model, int action) {
    this.action = action;
    this.host = host;
    this.model = model;
  }
}

package app.tasks;

import billing.BillingCallback;

import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;

/**
 * A subscription purchase started from the dashboard: the SKUs to buy are the activity's
 * tabStack, and the purchase result goes back to its activity and current fragment.
 */
public final class SubscriptionTask implements BillingCallback {
    public final DashboardActivity dashboardActivity;

    public SubscriptionTask(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }
}

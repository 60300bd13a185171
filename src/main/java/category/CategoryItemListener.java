/*
 * Turns the result of a Play Billing SKU query into a purchase screen. The subscription task
 * supplies the dashboard activity to launch from, and ApplicationClass supplies the shared billing
 * client that launches the flow.
 */
package category;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import app.tasks.SubscriptionTask;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;

/**
 * Receives the subscription's SKU details and starts its purchase flow from the dashboard.
 */
public final class CategoryItemListener implements SkuDetailsResponseListener {
    public final SubscriptionTask subscriptionTask;

    public CategoryItemListener(SubscriptionTask subscriptionTask) {
        this.subscriptionTask = subscriptionTask;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // A failed response code, a null list or an empty list returns here silently, with no
        // purchase flow and no message.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null || skuDetailsList.isEmpty()) {
            return;
        }
        // Only the first SKU in the list is bought; any further details are ignored.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
        ApplicationClass.getBillingClient().launchBillingFlow(subscriptionTask.dashboardActivity.activity, flowParams);
    }
}

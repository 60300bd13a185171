/*
 * Logs the response code of an acknowledge request under the tag BillingClient; nothing else is
 * done with the result.
 */
package purchase;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Result of acknowledging a purchase; it is only logged.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    /**
     * The listener keeps no state, so this one instance can be reused for any acknowledge call.
     */
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.d("BillingClient", "Acknowledge purchase: " + billingResult.getResponseCode());
    }
}

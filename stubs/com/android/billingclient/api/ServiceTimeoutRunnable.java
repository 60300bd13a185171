// Stand-in for Play Billing's service-call timeout runnable: answers the waiting listener with
// SERVICE_TIMEOUT.
package com.android.billingclient.api;

public final class ServiceTimeoutRunnable implements Runnable {
    public final AcknowledgePurchaseResponseListener acknowledgeListener;
    public final SkuDetailsResponseListener skuDetailsListener;

    public ServiceTimeoutRunnable(AcknowledgePurchaseResponseListener listener) {
        this.acknowledgeListener = listener;
        this.skuDetailsListener = null;
    }

    public ServiceTimeoutRunnable(SkuDetailsResponseListener listener) {
        this.acknowledgeListener = null;
        this.skuDetailsListener = listener;
    }

    @Override
    public void run() {
        if (acknowledgeListener != null) {
            acknowledgeListener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_TIMEOUT);
        } else {
            skuDetailsListener.onSkuDetailsResponse(BillingResults.SERVICE_TIMEOUT, null);
        }
    }
}

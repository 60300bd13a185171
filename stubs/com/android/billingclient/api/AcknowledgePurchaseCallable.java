// Stand-in for Play Billing's acknowledgePurchase service call.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable<Void> {
    public final BillingClientImpl client;
    public final AcknowledgePurchaseParams params;
    public final AcknowledgePurchaseResponseListener listener;

    public AcknowledgePurchaseCallable(BillingClientImpl client, AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.onAcknowledgePurchaseResponse(client.acknowledge(params.a));
        return null;
    }
}

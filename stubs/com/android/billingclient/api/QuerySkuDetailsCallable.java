// Stand-in for Play Billing's querySkuDetailsAsync service call.
package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.Callable;

public final class QuerySkuDetailsCallable implements Callable<Void> {
    public final BillingClientImpl client;
    public final String skuType;
    public final List<SkuQueryEntry> skus;
    public final SkuDetailsResponseListener listener;

    public QuerySkuDetailsCallable(BillingClientImpl client, String skuType, List<SkuQueryEntry> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        // Always answers OK, even with an empty list; Play Billing passes on the store's own
        // response code.
        listener.onSkuDetailsResponse(BillingResults.OK, client.querySkuDetails(skuType, skus));
        return null;
    }
}

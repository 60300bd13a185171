// Stand-in for Play Billing's querySkuDetailsAsync service call (obfuscated i2.q_2).
package i2;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

public final class q_2 implements Callable<Void> {
    public final BillingClientImpl client;
    public final String skuType;
    public final List<n_2> skus;
    public final SkuDetailsResponseListener listener;

    public q_2(BillingClientImpl client, String skuType, List<n_2> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        listener.onSkuDetailsResponse(l_2.OK, client.querySkuDetails(skuType, skus));
        return null;
    }
}

// Stand-in for Play Billing's service-call timeout runnable (obfuscated i2.i_2): answers the waiting
// listener with SERVICE_TIMEOUT.
package i2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

public final class i_2 implements Runnable {
    public final AcknowledgePurchaseResponseListener acknowledgeListener;
    public final SkuDetailsResponseListener skuDetailsListener;

    public i_2(AcknowledgePurchaseResponseListener listener) {
        this.acknowledgeListener = listener;
        this.skuDetailsListener = null;
    }

    public i_2(SkuDetailsResponseListener listener) {
        this.acknowledgeListener = null;
        this.skuDetailsListener = listener;
    }

    @Override
    public void run() {
        if (acknowledgeListener != null) {
            acknowledgeListener.onAcknowledgePurchaseResponse(l_2.SERVICE_TIMEOUT);
        } else {
            skuDetailsListener.onSkuDetailsResponse(l_2.SERVICE_TIMEOUT, null);
        }
    }
}

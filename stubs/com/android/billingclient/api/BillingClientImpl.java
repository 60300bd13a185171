// Stand-in for Play Billing's BillingClientImpl, with a stand-in Play Store behind it (no network):
// - startConnection answers OK on the main looper; k = acknowledgement supported.
// - f(callable, timeout, onTimeout, handler) runs a service call on the main looper (onTimeout if it has
//   not run in time); c() = that handler, e() = the result for a call that could not be started.
// - The store sells one product, "sub190" (subs). A purchase flow answers USER_CANCELED (unpaid) unless
//   a test has called approveNextPurchase(); then onPurchasesUpdated gets a new, unacknowledged Purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClientImpl extends BillingClient {
    /** The stand-in store's catalogue: SkuDetails JSON by SKU. */
    private static final Map<String, String> CATALOGUE = Collections.singletonMap("sub190",
            "{\"productId\":\"sub190\",\"type\":\"subs\",\"price\":\"\u20b9190.00\",\"price_amount_micros\":190000000,"
                    + "\"price_currency_code\":\"INR\",\"subscriptionPeriod\":\"P1M\",\"title\":\"Ads free\"}");
    /** Purchases the store has sold, by purchase token. */
    private static final Map<String, JSONObject> OWNED = new HashMap<>();
    private static boolean approveNextPurchase;

    public boolean k;
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public BillingClientImpl(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Test hook: the next purchase flow is paid instead of cancelled. Only tests call this. */
    public static synchronized void approveNextPurchase() {
        approveNextPurchase = true;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            k = true;
            stateListener.onBillingSetupFinished(BillingResults.OK);
        });
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    public Handler c() {
        return handler;
    }

    public BillingResult e() {
        return ready ? BillingResults.SERVICE_TIMEOUT : BillingResults.SERVICE_DISCONNECTED;
    }

    public Future<?> f(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler timeoutHandler) {
        if (!ready) {
            return null;
        }
        FutureTask<Object> task = new FutureTask<>(call::call);
        Runnable timeout = () -> {
            if (task.cancel(true)) {
                onTimeout.run();
            }
        };
        timeoutHandler.postDelayed(timeout, timeoutMillis);
        handler.post(() -> {
            task.run();
            timeoutHandler.removeCallbacks(timeout);
        });
        return task;
    }

    /** The catalogue entries of the given type for the given SKUs. */
    public List<SkuDetails> querySkuDetails(String type, List<SkuQueryEntry> skus) throws JSONException {
        List<SkuDetails> details = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (SkuQueryEntry entry : skus) {
            String json = CATALOGUE.get(entry.sku);
            if (json != null && !seen.contains(entry.sku) && type.equals(new JSONObject(json).optString("type"))) {
                seen.add(entry.sku);
                details.add(new SkuDetails(json));
            }
        }
        return details;
    }

    public BillingResult acknowledge(String purchaseToken) {
        synchronized (BillingClientImpl.class) {
            JSONObject purchase = OWNED.get(purchaseToken);
            if (purchase == null) {
                return BillingResults.ITEM_NOT_OWNED;
            }
            try {
                purchase.put("acknowledged", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return BillingResults.OK;
        }
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        boolean paid;
        synchronized (BillingClientImpl.class) {
            paid = approveNextPurchase;
            approveNextPurchase = false;
        }
        handler.post(() -> {
            if (!paid) {
                listener.onPurchasesUpdated(BillingResults.USER_CANCELED, null);
                return;
            }
            try {
                String token = UUID.randomUUID().toString();
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA." + UUID.randomUUID())
                        .put("packageName", context.getPackageName())
                        .put("productId", params.skuDetails.getSku())
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", token)
                        .put("autoRenewing", true)
                        .put("acknowledged", false);
                synchronized (BillingClientImpl.class) {
                    OWNED.put(token, json);
                }
                listener.onPurchasesUpdated(BillingResults.OK, Collections.singletonList(new Purchase(json.toString(), "")));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        return BillingResults.OK;
    }
}

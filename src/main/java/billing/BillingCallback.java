package billing;

/**
 * What ApplicationClass.startBillingConnection is started for: null only connects, a
 * SubscriptionTask also queries the subscription and starts its purchase.
 */
public interface BillingCallback {
}

// Stand-in for Play Billing's internal BillingResult constants (obfuscated i2.l_2): f = bad SKU type,
// l = service disconnected.
package i2;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

public final class l_2 {
    public static final BillingResult OK = new BillingResult(BillingResponseCode.OK, "");
    public static final BillingResult USER_CANCELED = new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service");
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
    public static final BillingResult f = new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty.");
    public static final BillingResult l = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected");
}

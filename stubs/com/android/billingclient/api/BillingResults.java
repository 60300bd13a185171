// Stand-in for Play Billing's internal BillingResult constants.
package com.android.billingclient.api;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class BillingResults {
    public static final BillingResult OK = new BillingResult(BillingResponseCode.OK, "");
    public static final BillingResult USER_CANCELED = new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service");
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
    public static final BillingResult EMPTY_SKU_TYPE = new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected");
}

// Stand-in for Play Billing's internal logger.
package com.android.billingclient.util;

import android.util.Log;

public final class BillingHelper {
    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }
}

/*
 * Turns each connectivity broadcast into a single yes/no callback. onReceive asks isConnected,
 * which reads the active network from the system ConnectivityManager, and passes the answer to the
 * listener given at construction. Because isConnected is static, other code can check the current
 * state without a receiver.
 */
package com.torletor.core_android_framework.NetworkCalls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity broadcasts: tells its listener whether the device is online after each change.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public interface ConnectivityListener {
        /**
         * The empty default body lets an implementer leave the method out, in which case
         * broadcasts cause no visible effect.
         */
        default void onNetworkConnectionChanged(boolean isConnected) {
        }
    }

    private final ConnectivityListener listener;

    public NetworkReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver built with a null listener still accepts broadcasts but drops them.
        if (listener != null) {
            listener.onNetworkConnectionChanged(isConnected(context));
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as offline; only
        // an active network that reports connected gives true.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

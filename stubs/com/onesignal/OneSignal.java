// Stand-in for the OneSignal 4.x push SDK: records the context, the app id, the privacy-consent flag, the
// tags sent and the notification handlers (opened, and will show in foreground).
// No network and no push: opened notifications only come from deliverOpened (for a caller that has one).
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OneSignal {

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent event);
    }

    public static Context appContext;
    public static String appId;
    public static boolean requiresUserPrivacyConsent;
    public static final Map<String, String> tags = new HashMap<>();
    public static OSNotificationOpenedHandler notificationOpenedHandler;
    public static OSNotificationWillShowInForegroundHandler notificationWillShowInForegroundHandler;
    /** True while opened notifications wait for a handler. */
    public static boolean hasPendingOpenedNotifications;
    private static final List<OSNotificationOpenedResult> unprocessedOpened = new ArrayList<>();

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setRequiresUserPrivacyConsent(boolean required) {
        requiresUserPrivacyConsent = required;
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    /** A notification was opened: to the handler, or kept until one is set. */
    public static void deliverOpened(OSNotificationOpenedResult result) {
        unprocessedOpened.add(result);
        hasPendingOpenedNotifications = true;
        if (notificationOpenedHandler != null) {
            fireCallbackForOpenedNotifications();
        }
    }

    /** Hands the opened notifications that waited for a handler to it. */
    public static void fireCallbackForOpenedNotifications() {
        List<OSNotificationOpenedResult> pending = new ArrayList<>(unprocessedOpened);
        unprocessedOpened.clear();
        hasPendingOpenedNotifications = false;
        for (OSNotificationOpenedResult result : pending) {
            notificationOpenedHandler.notificationOpened(result);
        }
    }
}

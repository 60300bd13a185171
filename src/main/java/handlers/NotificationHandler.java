/*
 * Implements both OneSignal push callbacks for the dashboard activity. The mode field only records
 * which role an instance was built for, since neither method reads it. An opened notification is
 * routed by the "data" string of its additional data, and a foreground notification is handed back
 * to the SDK unchanged.
 */
package handlers;

import android.content.Intent;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.StoryListActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;

/**
 * The dashboard's push handlers. Mode 0: a tapped notification opens what its "data" names, as the
 * notification list does (stories, videos, news tab). Mode 1: a notification arriving in the
 * foreground is shown.
 */
public final class NotificationHandler implements OneSignal.OSNotificationOpenedHandler,
        OneSignal.OSNotificationWillShowInForegroundHandler {
    public final DashboardActivity activity;
    public final int mode;

    public NotificationHandler(DashboardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        JSONObject data = result.getNotification().getAdditionalData();
        // Missing additional data gives an empty type, and optString gives an empty string when
        // the key is absent. The switch then matches no case and nothing opens.
        String type = data == null ? "" : data.optString("data");
        switch (type) {
            case "stories":
                activity.startActivity(new Intent(activity, StoryListActivity.class));
                break;
            case "videos":
                activity.startActivity(new Intent(activity, FeaturedVideosListActivity.class));
                break;
            case "news":
                // News opens by selecting dashboard tab 3 rather than by starting an activity.
                activity.selectTab(3);
                break;
        }
    }

    @Override
    public void notificationWillShowInForeground(OSNotificationReceivedEvent event) {
        OSNotification notification = event.getNotification();
        // Completing the event with the same notification lets the SDK display it as received.
        event.complete(notification);
    }
}

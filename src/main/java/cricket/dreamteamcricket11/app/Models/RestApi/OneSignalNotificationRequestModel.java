/*
 * Wraps the notification list response in a single field. A null list comes back as a new empty
 * list, which is not stored, so callers can loop without a null check.
 */
package cricket.dreamteamcricket11.app.Models.RestApi;

import java.io.Serializable;
import java.util.ArrayList;

/** The answer of GET /api/v1/notifications: {"notifications": [...]}. */
public class OneSignalNotificationRequestModel implements Serializable {
    private ArrayList<OneSignalNotificationModel> notifications;

    public ArrayList<OneSignalNotificationModel> getNotifications() {
        return notifications == null ? new ArrayList<OneSignalNotificationModel>() : notifications;
    }
}

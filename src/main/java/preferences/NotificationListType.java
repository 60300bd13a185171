package preferences;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import cricket.dreamteamcricket11.app.Models.RestApi.OneSignalNotificationModel;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import preferences.AppPreferences;

/**
 * The Gson type of the cached notifications (NotificationModelList): its categories with their items.
 */
public class NotificationListType extends TypeToken<ArrayList<HashModel<OneSignalNotificationModel>>> {
    public final Type type = getType();

    public NotificationListType(AppPreferences preferences) {
    }
}

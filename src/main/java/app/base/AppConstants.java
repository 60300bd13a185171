/*
 * Holds app-wide display settings in mutable statics, filled once from SettingsProvider when the
 * class first loads.
 */
package app.base;

import app.core.BaseApplication;
import settings.SettingsProvider;

public class AppConstants {
    public static String dateFormat = "";
    public static String timeFormat = "";
    public static String currency = "";
    public static int connectivityDialogImage = 0;
    /** The push service's REST API key: the notification list is read with "Basic <key>". */
    public static String oneSignalApiKey = System.getProperty("onesignal.rest_api_key", "dtc11-onesignal-rest-key");


    static {
        // Each value uses a new SettingsProvider on BaseApplication.getInstance(), so the
        // application instance must exist before this class is first used.
        dateFormat = new SettingsProvider(BaseApplication.getInstance())
                .getSettings().getDateFormat();
        timeFormat = new SettingsProvider(BaseApplication.getInstance())
                .getSettings().getTimeFormat();
        currency = new SettingsProvider(BaseApplication.getInstance())
                .getSettings().getCurrency();
        connectivityDialogImage = 0;
    }
}

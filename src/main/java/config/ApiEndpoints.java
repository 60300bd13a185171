package config;

/**
 * Where the app's services are and the keys it uses with them. The addresses are settings (system
 * properties) and by default point at the replacement server on this machine
 * (stubs/server, started before the app).
 */
public class ApiEndpoints {

    /** The cricket-data API (EntitySports v2); its paths are relative, so this ends in "/". */
    public static final String BASE_URL = url(System.getProperty("api.host", "http://127.0.0.1:8089/"));

    /** The app's own backend (/api/...) and the notification list; the same server by default. */
    public static final String APP_URL = url(System.getProperty("app.api.host", BASE_URL));

    public static final String ACCESS_KEY = System.getProperty("api.access_key", "dtc11-access");
    public static final String SECRET_KEY = System.getProperty("api.secret_key", "dtc11-secret");

    public static final String oneSignalAppId = System.getProperty("onesignal.app_id", "dtc11-onesignal-app");
    public static final String developerKey = System.getProperty("youtube.developer_key", "dtc11-youtube-key");

    private static String url(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}

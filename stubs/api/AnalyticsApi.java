// Stand-in for the measurement SDK's API interface that RemoteAnalytics implements.
package api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsApi {
    void logEvent(String name, String id, Bundle params);

    void putBundle(String namespace, String name, Bundle bundle);

    void storeBundle(Bundle bundle);

    List<Bundle> getBundles(String namespace, String key);

    void removeValue(String id);

    void putValue(String id);

    int countValues(String id);

    Map<String, Object> getProperties(String prefix, String name, boolean instant);

    String getToken();

    String getAppInstanceId();

    String getAppId();

    long generateEventId();

    String getSessionId();
}

// Stand-in for the measurement SDK's connection behind RemoteAnalytics: keeps events, bundles (by
// namespace and name), value counts and user properties on the device, and runs the proxy's tasks on its
// own single thread (executor). The app instance id is kept in preferences; the session id is the start
// time of this connection; the token is null until set.
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AnalyticsConnection {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public long idCounter;
    public final String appId;
    public final String sessionId = String.valueOf(System.currentTimeMillis() / 1000);
    public volatile String token;
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Map<String, Object>> properties = new HashMap<>();
    private final Map<String, List<Bundle>> bundles = new HashMap<>();
    private final Map<String, Integer> valueCounts = new HashMap<>();
    private final SharedPreferences prefs;
    private long lastEventId = System.currentTimeMillis();

    public AnalyticsConnection(Context context) {
        this.appId = context.getPackageName();
        this.prefs = context.getSharedPreferences("analytics_connection", Context.MODE_PRIVATE);
    }

    public synchronized void logEvent(String name, String id, Bundle params) {
        Bundle event = new Bundle(params);
        event.putString("_name", name);
        event.putString("_id", id);
        events.add(event);
    }

    public synchronized void putBundle(String namespace, String name, Bundle bundle) {
        String key = namespace + "/" + name;
        if (!bundles.containsKey(key)) {
            bundles.put(key, new ArrayList<>());
        }
        bundles.get(key).add(bundle);
    }

    /** Stores a bundle under its own "namespace" and "name" entries. */
    public void storeBundle(Bundle bundle) {
        putBundle(bundle.getString("namespace"), bundle.getString("name"), bundle);
    }

    public synchronized List<Bundle> getBundles(String namespace, String key) {
        List<Bundle> found = bundles.get(namespace + "/" + key);
        return found == null ? new ArrayList<>() : new ArrayList<>(found);
    }

    public synchronized void putValue(String id) {
        valueCounts.put(id, countValues(id) + 1);
    }

    public synchronized void removeValue(String id) {
        valueCounts.remove(id);
    }

    public synchronized int countValues(String id) {
        Integer count = valueCounts.get(id);
        return count == null ? 0 : count;
    }

    /** The properties of one origin whose names start with name; "_" internal ones only when instant. */
    public synchronized Map<String, Object> getProperties(String prefix, String name, boolean instant) {
        Map<String, Object> found = new HashMap<>();
        Map<String, Object> origin = properties.get(prefix);
        if (origin != null) {
            for (Map.Entry<String, Object> entry : origin.entrySet()) {
                if (entry.getKey().startsWith(name) && (instant || !entry.getKey().startsWith("_"))) {
                    found.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return found;
    }

    public synchronized String getAppInstanceId() {
        String id = prefs.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("app_instance_id", id).apply();
        }
        return id;
    }

    public synchronized long generateEventId() {
        return ++lastEventId;
    }
}

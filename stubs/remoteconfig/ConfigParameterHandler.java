// Stand-in for Firebase Remote Config's ConfigGetParameterHandler: reads a key from the activated
// values, then from the defaults; notifies the parameter-read listeners when an activated value is used.
package remoteconfig;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

public final class ConfigParameterHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final Map<String, String> activatedCache = new HashMap<>();
    public final Map<String, String> defaultsCache = new HashMap<>();
    public final List<BiConsumer<String, Map<String, String>>> listeners = new ArrayList<>();

    public static String getCachedString(Map<String, String> cache, String key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    public static Long getCachedLong(Map<String, String> cache, String key) {
        String value = getCachedString(cache, key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Map<String, String> getCachedConfigs(Map<String, String> cache) {
        synchronized (cache) {
            return new HashMap<>(cache);
        }
    }

    /**
     * Each listener runs at once on the caller's thread, unlike Remote Config's handler, which
     * passes each call to its executor.
     */
    public void notifyListeners(String key, Map<String, String> configs) {
        for (BiConsumer<String, Map<String, String>> listener : listeners) {
            listener.accept(key, configs);
        }
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    public String getString(String key) {
        String activated = getCachedString(activatedCache, key);
        if (activated != null) {
            notifyListeners(key, getCachedConfigs(activatedCache));
            return activated;
        }
        String defaultValue = getCachedString(defaultsCache, key);
        if (defaultValue != null) {
            return defaultValue;
        }
        logMissingValue(key, "String");
        return "";
    }
}

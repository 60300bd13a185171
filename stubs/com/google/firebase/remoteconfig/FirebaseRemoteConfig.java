// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: its executor is the main looper. No network:
// fetch reads the template that the stand-in backend serves, res/xml/remote_config_defaults.xml (a
// <defaultsMap> of entries).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Map;
import java.util.concurrent.Executor;

import remoteconfig.ConfigParameterHandler;
import tasks.Task;

public class FirebaseRemoteConfig {
    public final Executor executor;
    public final ConfigParameterHandler parameterHandler = new ConfigParameterHandler();
    public final ConfigFetchHandler fetchHandler;

    public FirebaseRemoteConfig(Context context) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.executor = mainHandler::post;
        this.fetchHandler = new ConfigFetchHandler(context, executor);
    }

    public Task<Void> fetch() {
        return fetchHandler.fetch();
    }

    /** Makes the last fetched values the active ones; true when something was fetched. */
    public boolean activate() {
        Map<String, String> fetched = fetchHandler.getFetchedConfigs();
        if (fetched == null) {
            return false;
        }
        synchronized (parameterHandler.activatedCache) {
            parameterHandler.activatedCache.clear();
            parameterHandler.activatedCache.putAll(fetched);
        }
        return true;
    }

    public String getString(String key) {
        return parameterHandler.getString(key);
    }
}

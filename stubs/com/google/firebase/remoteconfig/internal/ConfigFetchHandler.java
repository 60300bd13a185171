// Stand-in for Firebase Remote Config's ConfigFetchHandler. The stand-in backend is local: a fetch reads the
// template res/xml/remote_config_defaults.xml (<defaultsMap><entry><key/><value/></entry>...), on the
// executor, then records the outcome through the library's updateLastFetchStatusAndTime (ActionTask mode 3).
// Within the minimum fetch interval after a successful fetch the values fetched last are kept.
// setTestValues is a test hook (only tests call it): the backend then serves those values over the template.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.upload.ActionTask;
import tasks.Task;

public final class ConfigFetchHandler {
    public final ConfigMetadataClient frcMetadata;
    private final Context context;
    private final Executor executor;
    private Map<String, String> fetchedConfigs;
    private static Map<String, String> testValues = new HashMap<>();

    /** Test hook: values the stand-in backend serves over the template from the next fetch on. */
    public static synchronized void setTestValues(Map<String, String> values) {
        testValues = new HashMap<>(values);
    }

    public ConfigFetchHandler(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
        this.frcMetadata = new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
    }

    public Task<Void> fetch() {
        Task<Void> task = new Task<>();
        Date fetchTime = new Date();
        executor.execute(() -> {
            try {
                if (fetchedConfigs == null || !withinMinimumInterval(fetchTime)) {
                    fetchedConfigs = readTemplate();
                    synchronized (ConfigFetchHandler.class) {
                        fetchedConfigs.putAll(testValues);
                    }
                }
                task.setResult(null);
            } catch (Exception e) {
                task.setException(e);
            }
            new ActionTask(this, fetchTime).then(task);
        });
        return task;
    }

    public synchronized Map<String, String> getFetchedConfigs() {
        return fetchedConfigs;
    }

    private boolean withinMinimumInterval(Date now) {
        synchronized (frcMetadata.frcInfoLock) {
            long last = frcMetadata.frcMetadata.getLong("last_fetch_time_in_millis", -1L);
            long interval = frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", 12 * 60 * 60);
            return last >= 0 && now.getTime() - last < interval * 1000L;
        }
    }

    private Map<String, String> readTemplate() throws Exception {
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        if (id == 0) {
            throw new IllegalStateException("No Remote Config template (res/xml/remote_config_defaults.xml)");
        }
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        }
        return values;
    }
}

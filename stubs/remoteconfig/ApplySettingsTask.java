// Stand-in for Firebase Remote Config's setConfigSettingsAsync body: stores the settings in the fetch
// metadata.
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Callable;

public final class ApplySettingsTask implements Callable<Void> {
    public final FirebaseRemoteConfig remoteConfig;
    public final RemoteConfigSettings settings;

    public ApplySettingsTask(FirebaseRemoteConfig remoteConfig, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        ConfigMetadataClient metadata = remoteConfig.fetchHandler.frcMetadata;
        synchronized (metadata.frcInfoLock) {
            metadata.frcMetadata.edit()
                    .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutSeconds)
                    .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds)
                    .apply();
        }
        return null;
    }
}

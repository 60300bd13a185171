// Stand-in for Firebase Remote Config's RemoteConfigComponent: one FirebaseRemoteConfig per FirebaseApp.
package remoteconfig;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigRegistry {
    private final FirebaseApp app;
    private FirebaseRemoteConfig defaultInstance;

    public RemoteConfigRegistry(FirebaseApp app) {
        this.app = app;
    }

    /**
     * Keeps a single instance with no namespace, unlike Firebase, which caches one per namespace.
     */
    public synchronized FirebaseRemoteConfig getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new FirebaseRemoteConfig(app.applicationContext);
        }
        return defaultInstance;
    }
}

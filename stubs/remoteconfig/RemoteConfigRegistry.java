// Stand-in for Firebase Remote Config's RemoteConfigComponent: one FirebaseRemoteConfig
// (com.google.firebase.remoteconfig.a_2) per FirebaseApp.
package remoteconfig;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.a_2;

public final class RemoteConfigRegistry {
    private final FirebaseApp app;
    private a_2 defaultInstance;

    public RemoteConfigRegistry(FirebaseApp app) {
        this.app = app;
    }

    public synchronized a_2 getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new a_2(app.applicationContext);
        }
        return defaultInstance;
    }
}

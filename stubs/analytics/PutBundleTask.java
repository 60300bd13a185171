// Stand-in for the measurement SDK's task that files a bundle under a namespace and name.
package analytics;

import android.os.Bundle;

public final class PutBundleTask implements Runnable {
    public final AnalyticsConnection connection;
    public final String namespace;
    public final String name;
    public final Bundle bundle;

    public PutBundleTask(AnalyticsConnection connection, String namespace, String name, Bundle bundle) {
        this.connection = connection;
        this.namespace = namespace;
        this.name = name;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        connection.putBundle(namespace, name, bundle);
    }
}

// Stand-in for the measurement SDK's task that stores a bundle under its own namespace and name.
package analytics;

import android.os.Bundle;

public final class StoreBundleTask implements Runnable {
    public final AnalyticsConnection connection;
    public final Bundle bundle;

    public StoreBundleTask(AnalyticsConnection connection, Bundle bundle) {
        this.connection = connection;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        connection.storeBundle(bundle);
    }
}

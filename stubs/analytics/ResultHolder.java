// Stand-in for the measurement SDK's result receiver: a task hands over one string or bundle, the caller
// waits for it at most the given number of milliseconds (null when nothing came in time).
package analytics;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ResultHolder {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Bundle result;

    public void send(Bundle bundle) {
        result = bundle;
        done.countDown();
    }

    public Bundle awaitBundle(long timeoutMillis) {
        try {
            done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public String awaitString(long timeoutMillis) {
        return readValue(awaitBundle(timeoutMillis), String.class);
    }

    public static <T> T readValue(Bundle bundle, Class<T> type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return type.isInstance(value) ? type.cast(value) : null;
    }
}

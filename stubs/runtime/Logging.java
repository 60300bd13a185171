// Stand-in for the Datatransport runtime's logging helper: d(tag, format, arg) logs at debug level.
package runtime;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static void d(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }
}

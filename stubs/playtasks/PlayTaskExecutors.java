// Stand-in for Play Core's TaskExecutors: DEFAULT runs on the main looper.
package playtasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class PlayTaskExecutors {
    public static final Executor DEFAULT = new Handler(Looper.getMainLooper())::post;
}

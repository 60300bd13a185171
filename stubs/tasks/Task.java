// Stand-in for the Play services Task API (com.google.android.gms.tasks.Task): a result or an exception
// that arrives once; listeners are called on the main looper.
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> onComplete = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // The failure is wrapped in a plain RuntimeException, where Play services throws
            // RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(TResult value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(TResult value, Exception e) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(onComplete);
            onComplete.clear();
        }
        for (Runnable r : toRun) {
            mainHandler.post(r);
        }
    }

    /** The listener is not called once the activity is destroyed. */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        // Here only a destroyed activity drops the call. Play services removes an activity-scoped
        // listener as soon as the activity stops.
        Runnable call = () -> {
            if (!activity.isDestroyed()) {
                listener.onRemoteConfigFetched(this);
            }
        };
        synchronized (this) {
            if (!complete) {
                onComplete.add(call);
                return this;
            }
        }
        mainHandler.post(call);
        return this;
    }
}

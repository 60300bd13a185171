// Stand-in for Play Core's Task: a result or an exception; listener entries in `listeners` are run through
// their executors once the task is complete (notifyListenersIfComplete).
package playtasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class PlayTask {
    public final List<CompleteListenerEntry<?>> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * A second completion here overwrites the stored outcome and notifies any new listeners again,
     * unlike Play Core's Task, which does not let a completed task be completed twice.
     */
    public void setResult(Object value) {
        synchronized (this) {
            complete = true;
            result = value;
        }
        notifyListenersIfComplete();
    }

    public void setException(Exception e) {
        synchronized (this) {
            complete = true;
            exception = e;
        }
        notifyListenersIfComplete();
    }

    public PlayTask addOnFailureListener(Executor executor, OnPlayTaskFailureListener listener) {
        synchronized (this) {
            listeners.add(new CompleteListenerEntry<>(executor, listener));
        }
        notifyListenersIfComplete();
        return this;
    }

    public void notifyListenersIfComplete() {
        List<CompleteListenerEntry<?>> toRun;
        synchronized (this) {
            if (!complete) {
                return;
            }
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompleteListenerEntry<?> entry : toRun) {
            entry.dispatch(this);
        }
    }
}

// Stand-in for Play Core's task listener entries: a listener with the executor it runs on. A complete
// listener gets every outcome, a failure listener only failures.
package playtasks;

import java.util.concurrent.Executor;

public final class CompleteListenerEntry<L> {
    public final Executor executor;
    public final L listener;

    public CompleteListenerEntry(Executor executor, L listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void dispatch(PlayTask task) {
        if (listener instanceof OnPlayTaskCompleteListener) {
            executor.execute(() -> ((OnPlayTaskCompleteListener) listener).onAppUpdateResult(task));
        } else if (listener instanceof OnPlayTaskFailureListener && !task.isSuccessful()) {
            executor.execute(() -> ((OnPlayTaskFailureListener) listener).onFailure(task.getException()));
        }
    }
}

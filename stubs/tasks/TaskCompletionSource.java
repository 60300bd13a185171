// Stand-in for the Play services TaskCompletionSource: completes its task (getTask) with a result or an
// exception; trySetResult answers false when the task is already complete.
package tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    public boolean trySetResult(TResult result) {
        synchronized (task) {
            if (task.isComplete()) {
                return false;
            }
            task.setResult(result);
            return true;
        }
    }
}

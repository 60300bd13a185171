// Stand-in for the Play services Tasks Continuation: then(task) runs once the task is complete and
// answers the next result.
package tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}

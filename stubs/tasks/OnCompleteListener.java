// Stand-in for the Play services Tasks OnCompleteListener, under the method name the code implements.
package tasks;

public interface OnCompleteListener {
    void onRemoteConfigFetched(Task task);
}

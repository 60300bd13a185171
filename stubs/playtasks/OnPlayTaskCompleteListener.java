// Stand-in for Play Core's OnCompleteListener, under the method name the code implements.
package playtasks;

public interface OnPlayTaskCompleteListener {
    void onAppUpdateResult(PlayTask task);
}

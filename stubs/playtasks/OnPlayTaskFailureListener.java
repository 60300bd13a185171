// Stand-in for Play Core's OnFailureListener.
package playtasks;

public interface OnPlayTaskFailureListener {
    void onFailure(Exception exception);
}

package actions;

/**
 * The interstitial-done listener under the name the merged action tasks use: their onAction is
 * what runs when the ad is done.
 */
public interface ActionListener extends listeners.ActionListener {
    void onAction();

    @Override
    default void onComplete() {
        onAction();
    }
}

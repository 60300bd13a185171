package listeners;

/**
 * Called when an interstitial ad is done (shown and closed, failed, or skipped), so the action
 * that waited for it goes on.
 */
public interface ActionListener {
    void onComplete();
}

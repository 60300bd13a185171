package lb;

import okhttp3.Call;
import okhttp3.EventListener;

public final class SingleEventListenerFactory implements EventListener.Factory {
    public final EventListener listener;

    public SingleEventListenerFactory(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the same listener for every call and ignores the call.
     */
    @Override
    public EventListener create(Call call) {
        return this.listener;
    }
}

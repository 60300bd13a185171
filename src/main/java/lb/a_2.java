package lb;

import okhttp3.Call;
import okhttp3.EventListener;

public final class a_2 implements EventListener.Factory {
    public final EventListener a;

    public a_2(EventListener delegate) {
        this.a = delegate;
    }

    /**
     * Returns the same delegate for every key and ignores the key.
     */
    @Override
    public EventListener create(Call key) {
        return this.a;
    }
}

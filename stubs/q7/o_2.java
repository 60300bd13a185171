// Stand-in for Firebase's Lazy (o_2): asks its provider once, on the first get(), and keeps the value.
package q7;

import com.google.firebase.inject.Provider;

public final class o_2<T> implements Provider<T> {
    private Provider<T> provider;
    private volatile T instance;

    public o_2(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}

// Stand-in for Dagger's dagger.internal.DoubleCheck: asks its provider once and caches the value
// (double-checked locking), so every get() returns the same instance.
package injection;

import provider.Provider;

public final class DoubleCheck<T> implements Factory<T> {
    public static final Object UNINITIALIZED = new Object();
    private volatile Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}

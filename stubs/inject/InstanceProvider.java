// Stand-in for Play Core's dagger DoubleCheck provider: makes the instance once, on the first get().
package inject;

import java.util.function.Supplier;

public final class InstanceProvider<T> {
    private final Supplier<T> factory;
    private volatile T instance;

    public InstanceProvider(Supplier<T> factory) {
        this.factory = factory;
    }

    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = factory.get();
                }
                result = instance;
            }
        }
        return result;
    }
}

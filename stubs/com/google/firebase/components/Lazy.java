// Stand-in for Firebase's Lazy: asks its provider once, on the first get(), and keeps the value.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class Lazy<T> implements Provider<T> {
    private Provider<T> provider;
    private volatile T instance;

    public Lazy(Provider<T> provider) {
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

// Stand-in for Firebase's RestrictedComponentContainer: hands a component factory only the
// dependencies it declared, from the delegate container.
package com.google.firebase.components;

import java.util.Set;

public final class RestrictedComponentContainer implements ComponentContainer {
    public final Set<Class<?>> allowed;
    public final ComponentContainer delegate;

    public RestrictedComponentContainer(Set<Class<?>> allowed, ComponentContainer delegate) {
        this.allowed = allowed;
        this.delegate = delegate;
    }

    /**
     * An undeclared type throws IllegalArgumentException here, where Firebase throws its
     * DependencyException.
     */
    private void check(Class<?> type) {
        if (!allowed.contains(type)) {
            throw new IllegalArgumentException("Attempting to request an undeclared dependency " + type.getName() + ".");
        }
    }

    @Override
    public <T> T get(Class<T> type) {
        check(type);
        return delegate.get(type);
    }

    @Override
    public <T> Set<T> setOf(Class<T> type) {
        check(type);
        return delegate.setOf(type);
    }
}

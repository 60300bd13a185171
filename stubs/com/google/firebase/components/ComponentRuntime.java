// Stand-in for Firebase core's ComponentRuntime (FirebaseApp.componentRuntime). Each component is made
// once, from its constructor that takes the FirebaseApp.
package com.google.firebase.components;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRuntime {
    private final FirebaseApp app;
    private final Map<Class<?>, Object> components = new HashMap<>();

    public ComponentRuntime(FirebaseApp app) {
        this.app = app;
    }

    /**
     * Builds any class that has a public constructor taking FirebaseApp and throws otherwise,
     * unlike Firebase, which serves only registered components and gives null for unknown ones.
     */
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor(FirebaseApp.class).newInstance(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No Firebase component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}

// Stand-in for Firebase's RestrictedComponentContainer (s_2): hands a component factory only the
// dependencies it declared, from the delegate container.
package q7;

import java.util.Set;

public final class s_2 implements d_2 {
    public final Set<Class<?>> allowed;
    public final d_2 delegate;

    public s_2(Set<Class<?>> allowed, d_2 delegate) {
        this.allowed = allowed;
        this.delegate = delegate;
    }

    private void check(Class<?> type) {
        if (!allowed.contains(type)) {
            throw new IllegalArgumentException("Attempting to request an undeclared dependency " + type.getName() + ".");
        }
    }

    @Override
    public <T> T a(Class<T> type) {
        check(type);
        return delegate.a(type);
    }

    @Override
    public <T> Set<T> b(Class<T> type) {
        check(type);
        return delegate.b(type);
    }
}

// Stand-in for Tink's Registry (a7.r_2): f = registerKeyManager (one manager per key type), g =
// registerPrimitiveWrapper (one per primitive class); getKeyManager and wrap look them up.
package a7;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public final class r_2 {
    private static final Map<String, g_2<?>> managers = new HashMap<>();
    private static final Map<Class<?>, o_2<?, ?>> wrappers = new HashMap<>();

    private r_2() {
    }

    public static synchronized void f(g_2<?> manager, boolean newKeyAllowed) throws GeneralSecurityException {
        g_2<?> existing = managers.get(manager.a());
        if (existing != null && existing.getClass() != manager.getClass()) {
            throw new GeneralSecurityException("typeUrl (" + manager.a() + ") is already registered with " + existing.getClass().getName() + ", cannot be re-registered with " + manager.getClass().getName());
        }
        managers.put(manager.a(), manager);
    }

    public static synchronized void g(o_2<?, ?> wrapper) throws GeneralSecurityException {
        o_2<?, ?> existing = wrappers.get(wrapper.a());
        if (existing != null && existing.getClass() != wrapper.getClass()) {
            throw new GeneralSecurityException("PrimitiveWrapper for primitive (" + wrapper.a().getName() + ") is already registered");
        }
        wrappers.put(wrapper.a(), wrapper);
    }

    public static synchronized g_2<?> getKeyManager(String typeUrl) throws GeneralSecurityException {
        g_2<?> manager = managers.get(typeUrl);
        if (manager == null) {
            throw new GeneralSecurityException("No key manager found for key type " + typeUrl);
        }
        return manager;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized <P> P wrap(n_2<P> primitiveSet, Class<P> primitiveClass) throws GeneralSecurityException {
        o_2 wrapper = wrappers.get(primitiveClass);
        if (wrapper == null) {
            throw new GeneralSecurityException("No wrapper found for " + primitiveClass.getName());
        }
        return primitiveClass.cast(wrapper.b(primitiveSet));
    }
}

// Stand-in for Tink's KeyTypeManager (a7.g_2): a = key type URL, c = key factory, d = key material type,
// e = parse key, f = validate key; b_2 = PrimitiveFactory (a = make the primitive from a key), a_2 =
// KeyFactory (a = create key, b = parse key format, c = validate key format). getPrimitive makes the
// primitive of the asked class from a validated key.
package a7;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import i7.b0_2;
import i7.i_2;
import i7.r0_2;

public abstract class g_2<K extends r0_2> {
    public abstract static class b_2<P, K> {
        public final Class<P> primitiveClass;

        public b_2(Class<P> primitiveClass) {
            this.primitiveClass = primitiveClass;
        }

        public abstract Object a(Object key) throws GeneralSecurityException;
    }

    public abstract static class a_2<F extends r0_2, K> {
        public final Class<F> formatClass;

        public a_2(Class<F> formatClass) {
            this.formatClass = formatClass;
        }

        public abstract Object a(r0_2 keyFormat) throws GeneralSecurityException;

        public abstract r0_2 b(i_2 byteString) throws b0_2;

        public abstract void c(r0_2 keyFormat) throws GeneralSecurityException;
    }

    public final Class<K> keyClass;
    private final Map<Class<?>, b_2> factories = new HashMap<>();

    public g_2(Class<K> keyClass, b_2... primitiveFactories) {
        this.keyClass = keyClass;
        for (b_2 factory : primitiveFactories) {
            factories.put(factory.primitiveClass, factory);
        }
    }

    public abstract String a();

    public abstract a_2<?, K> c();

    public abstract h7.y_2.c_2 d();

    public abstract r0_2 e(i_2 byteString) throws b0_2;

    public abstract void f(r0_2 key) throws GeneralSecurityException;

    public <P> P getPrimitive(r0_2 key, Class<P> primitiveClass) throws GeneralSecurityException {
        b_2 factory = factories.get(primitiveClass);
        if (factory == null) {
            throw new IllegalArgumentException("Requested primitive class " + primitiveClass.getName() + " not supported.");
        }
        f(key);
        return primitiveClass.cast(factory.a(key));
    }
}

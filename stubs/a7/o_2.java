// Stand-in for Tink's PrimitiveWrapper (a7.o_2): b = wrap a primitive set into one primitive, a = the
// wrapped primitive's class, c = the input primitives' class.
package a7;

import java.security.GeneralSecurityException;

public interface o_2<B, P> {
    P b(n_2<B> primitiveSet) throws GeneralSecurityException;

    Class<P> a();

    Class<B> c();
}

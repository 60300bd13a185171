// Stand-in for Tink's PrimitiveSet (a7.n_2): entries (b_2: a = primitive, a() = output prefix) added with
// add; b = the primary entry, a(prefix) = the entries with that prefix, b() = the raw (no prefix) ones.
package a7;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class n_2<P> {
    public static final class b_2<P> {
        public final P a;
        private final byte[] prefix;

        b_2(P primitive, byte[] prefix) {
            this.a = primitive;
            this.prefix = prefix;
        }

        public byte[] a() {
            return prefix.clone();
        }
    }

    public b_2<P> b;
    private final List<b_2<P>> entries = new ArrayList<>();

    public b_2<P> add(P primitive, byte[] prefix) {
        b_2<P> entry = new b_2<>(primitive, prefix.clone());
        entries.add(entry);
        return entry;
    }

    public List<b_2<P>> a(byte[] prefix) {
        List<b_2<P>> found = new ArrayList<>();
        for (b_2<P> entry : entries) {
            if (Arrays.equals(entry.prefix, prefix)) {
                found.add(entry);
            }
        }
        return found;
    }

    public List<b_2<P>> b() {
        return a(new byte[0]);
    }
}

package lb;

import kb.f_2;
import kb.r_2;

public final class a_2 implements r_2.b_2 {
    public final r_2 a;

    public a_2(r_2 delegate) {
        this.a = delegate;
    }

    /**
     * Returns the same delegate for every key and ignores the key.
     */
    @Override
    public r_2 a(f_2 key) {
        return this.a;
    }
}

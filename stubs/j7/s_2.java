// Stand-in for Tink's subtle Random (j7.s_2): a = randBytes, handing on to Tink.
package j7;

import com.google.crypto.tink.subtle.Random;

public final class s_2 {
    private s_2() {
    }

    public static byte[] a(int size) {
        return Random.randBytes(size);
    }
}

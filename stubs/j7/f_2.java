// Stand-in for Tink's subtle Bytes (j7.f_2): b = concat, handing on to Tink.
package j7;

import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;

public final class f_2 {
    private f_2() {
    }

    public static byte[] b(byte[]... chunks) throws GeneralSecurityException {
        return Bytes.concat(chunks);
    }
}

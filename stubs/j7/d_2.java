// Stand-in for Tink's subtle AesSiv (j7.d_2), handing on to the served com.google.crypto.tink.subtle.AesSiv.
package j7;

import com.google.crypto.tink.subtle.AesSiv;

import java.security.GeneralSecurityException;

import a7.c_2;

public final class d_2 implements c_2 {
    private final AesSiv aesSiv;

    public d_2(byte[] key) throws GeneralSecurityException {
        this.aesSiv = new AesSiv(key);
    }

    @Override
    public byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return aesSiv.encryptDeterministically(plaintext, associatedData);
    }

    @Override
    public byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return aesSiv.decryptDeterministically(ciphertext, associatedData);
    }
}

// Stand-in for Tink's DeterministicAead (a7.c_2): a = encryptDeterministically, b = decryptDeterministically.
package a7;

import java.security.GeneralSecurityException;

public interface c_2 {
    byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}

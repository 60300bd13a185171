package crypto.aessiv;

import a7.n_2;
import a7.o_2;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

public class AesSivPrimitiveWrapper implements o_2 {

    public static final Logger logger = Logger.getLogger(AesSivPrimitiveWrapper.class.getName());

    public static class PrefixedAead implements DeterministicAead {

        public n_2<DeterministicAead> wrappedSet;

        public PrefixedAead(n_2<DeterministicAead> aeadSet) {
            this.wrappedSet = aeadSet;
        }

        @Override
        public byte[] encryptDeterministically(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
            // Encryption always uses the single entry in wrappedSet.b, while decryption may try
            // several entries.
            return Bytes.concat(wrappedSet.b.a(), wrappedSet.b.a.encryptDeterministically(plaintext, associatedData));
        }

        @Override
        public byte[] decryptDeterministically(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {
            // Inputs longer than 5 bytes are first split into a 5-byte prefix and a body. For
            // example, a 30-byte input gives bytes 0 to 4 and bytes 5 to 29.
            if (ciphertext.length > 5) {
                byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
                byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                for (n_2.b_2<DeterministicAead> entry : wrappedSet.a(prefix)) {
                    try {
                        // The first matching entry that decrypts wins. A failure is logged and the
                        // next matching entry is tried.
                        return entry.a.decryptDeterministically(ciphertextNoPrefix, associatedData);
                    } catch (GeneralSecurityException e) {
                        logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                        continue;
                    }
                }
            }
            // This fallback runs when the input is 5 bytes or shorter, or when no prefixed entry
            // decrypted. It tries each entry on the whole, unsplit ciphertext.
            for (n_2.b_2<DeterministicAead> entry : wrappedSet.b()) {
                try {
                    return entry.a.decryptDeterministically(ciphertext, associatedData);
                } catch (GeneralSecurityException e) {
                    // try the next raw key
                }
            }
            // This is reached only after every attempt has failed.
            throw new GeneralSecurityException("decryption failed");
        }

    }

    @Override
    public Object b(final n_2 aeadSet) throws GeneralSecurityException {
        return new PrefixedAead(aeadSet);
    }

    @Override
    public Class<DeterministicAead> a() {
        return DeterministicAead.class;
    }

    @Override
    public Class<DeterministicAead> c() {
        return DeterministicAead.class;
    }

}

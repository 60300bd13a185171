/*
 * Tink wrapper that joins a set of deterministic AEAD keys into one DeterministicAead. Encryption
 * prepends the primary key's identifier to the ciphertext. Decryption first tries each key whose
 * identifier matches the first five bytes, then raw keys on the whole input, and fails only when
 * none of them succeed.
 */
package crypto.aessiv;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

public class AesSivPrimitiveWrapper implements PrimitiveWrapper<DeterministicAead, DeterministicAead> {

    /**
     * Logs only the failures of keys that matched the prefix; failed raw keys are not logged.
     */
    public static final Logger logger = Logger.getLogger(AesSivPrimitiveWrapper.class.getName());

    public static class PrefixedAead implements DeterministicAead {

        /**
         * The primary entry decides which key and identifier encryption uses.
         */
        public PrimitiveSet<DeterministicAead> wrappedSet;

        public PrefixedAead(PrimitiveSet<DeterministicAead> aeadSet) {
            this.wrappedSet = aeadSet;
        }

        @Override
        public byte[] encryptDeterministically(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
            // Encryption always uses the primary entry of wrappedSet, while decryption may try
            // several entries.
            return Bytes.concat(wrappedSet.getPrimary().getIdentifier(), wrappedSet.getPrimary().getPrimitive().encryptDeterministically(plaintext, associatedData));
        }

        @Override
        public byte[] decryptDeterministically(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {
            // Five bytes is the Tink output prefix, one tag byte plus a four-byte key id. Input of
            // five bytes or less goes straight to the raw keys. For example, a 21-byte input
            // splits into a 5-byte prefix and 16 bytes for the matching keys.
            if (ciphertext.length > 5) {
                byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
                byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                for (PrimitiveSet.Entry<DeterministicAead> entry : wrappedSet.getPrimitive(prefix)) {
                    try {
                        return entry.getPrimitive().decryptDeterministically(ciphertextNoPrefix, associatedData);
                    } catch (GeneralSecurityException e) {
                        logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                        // A failed match is not final: other keys with the same prefix, and then
                        // the raw keys, still get a try.
                        continue;
                    }
                }
            }
            // Raw keys get the whole ciphertext, because their output carries no prefix.
            for (PrimitiveSet.Entry<DeterministicAead> entry : wrappedSet.getRawPrimitives()) {
                try {
                    return entry.getPrimitive().decryptDeterministically(ciphertext, associatedData);
                } catch (GeneralSecurityException e) {
                    // try the next raw key
                }
            }
            throw new GeneralSecurityException("decryption failed");
        }

    }

    @Override
    public DeterministicAead wrap(final PrimitiveSet<DeterministicAead> aeadSet) throws GeneralSecurityException {
        return new PrefixedAead(aeadSet);
    }

    @Override
    public Class<DeterministicAead> getPrimitiveClass() {
        return DeterministicAead.class;
    }

    @Override
    public Class<DeterministicAead> getInputPrimitiveClass() {
        return DeterministicAead.class;
    }

}

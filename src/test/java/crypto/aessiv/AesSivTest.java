/*
 * Exercises AesSivKeyManager through Tink's key-factory, registry and wrapper interfaces. format()
 * serialises a key format of a given size and parses it back through the manager's factory. The
 * first test creates a 64-byte key, checks that encryption is repeatable and decrypts, then opens
 * the same ciphertext through the Registry and a wrapped PrimitiveSet. The second test checks that
 * a 32-byte size is rejected both as a format and as a parsed key, with the same message.
 */
package crypto.aessiv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import org.junit.Test;

public class AesSivTest {
    private final AesSivKeyManager manager = new AesSivKeyManager();

    /**
     * Going through bytes makes parseKeyFormat part of the test, not just the protobuf builder.
     */
    private AesSivKeyFormat format(int size) throws Exception {
        byte[] bytes = AesSivKeyFormat.newBuilder().setKeySize(size).build().toByteArray();
        return manager.keyFactory().parseKeyFormat(ByteString.copyFrom(bytes));
    }

    @Test
    public void makesA64ByteKeyThatEncryptsDeterministically() throws Exception {
        AesSivKeyFormat format = format(64);
        // Validation has to pass before createKey; the second test shows 32 failing, and 64 is the
        // size used here.
        manager.keyFactory().validateKeyFormat(format);
        AesSivKey key = manager.keyFactory().createKey(format);
        assertEquals(64, key.getKeyValue().size());
        DeterministicAead daead = manager.getPrimitive(key, DeterministicAead.class);
        byte[] plain = "score 187/4".getBytes(StandardCharsets.UTF_8);
        byte[] ad = "match".getBytes(StandardCharsets.UTF_8);
        // Deterministic AEAD: the same plaintext and associated data give byte-for-byte equal
        // ciphertexts on two separate calls.
        assertArrayEquals(daead.encryptDeterministically(plain, ad), daead.encryptDeterministically(plain, ad));
        assertArrayEquals(plain, daead.decryptDeterministically(daead.encryptDeterministically(plain, ad), ad));

        assertEquals(0, AesSivRegistration.defaultVersion);
        // The registry holds this manager for the key type: its primitive for the key opens daead's output.
        DeterministicAead registered = Registry.getPrimitive(manager.getKeyType(), key, DeterministicAead.class);
        assertArrayEquals(plain, registered.decryptDeterministically(daead.encryptDeterministically(plain, ad), ad));
        PrimitiveSet<DeterministicAead> set = PrimitiveSet.newPrimitiveSet(DeterministicAead.class);
        // With the TINK prefix the wrapper prepends five bytes, one version byte and then the key
        // id as four big-endian bytes, so id 7 lands in the last byte, index 4.
        Keyset.Key setKey = Keyset.Key.newBuilder().setKeyId(7).setOutputPrefixType(OutputPrefixType.TINK)
                .setStatus(KeyStatusType.ENABLED).build();
        // addPrimitive returns the entry that setPrimary takes; the wrapper encrypts with the
        // primary.
        set.setPrimary(set.addPrimitive(daead, setKey));
        DeterministicAead wrapped = Registry.wrap(set, DeterministicAead.class);
        byte[] prefixed = wrapped.encryptDeterministically(plain, ad);
        assertEquals(7, prefixed[4]);
        // On decryption the wrapper picks the primitive by the ciphertext's prefix, so this round
        // trip also checks that the prefix matches key id 7.
        assertArrayEquals(plain, wrapped.decryptDeterministically(prefixed, ad));
    }

    @Test
    public void rejectsOtherKeySizes() throws Exception {
        try {
            manager.keyFactory().validateKeyFormat(format(32));
            fail();
        } catch (InvalidAlgorithmParameterException e) {
            assertEquals("invalid key size: 32. Valid keys must have 64 bytes.", e.getMessage());
        }
        // Only the length matters: a 32-byte value serialised and parsed back must fail
        // validateKey with the same message as the format check.
        byte[] key = AesSivKey.newBuilder().setKeyValue(ByteString.copyFrom(new byte[32])).build().toByteArray();
        AesSivKey shortKey = manager.parseKey(ByteString.copyFrom(key));
        try {
            manager.validateKey(shortKey);
            fail();
        } catch (GeneralSecurityException e) {
            assertEquals("invalid key size: 32. Valid keys must have 64 bytes.", e.getMessage());
        }
    }
}

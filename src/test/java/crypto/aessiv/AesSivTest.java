package crypto.aessiv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.protobuf.ByteString;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import org.junit.Test;

import a7.n_2;
import a7.r_2;
import h7.p_2;
import i7.i_2;
import i7.r0_2;

public class AesSivTest {
    private final AesSivKeyManager manager = new AesSivKeyManager();

    private r0_2 format(int size) throws Exception {
        byte[] bytes = AesSivKeyFormat.newBuilder().setKeySize(size).build().toByteArray();
        return manager.c().b(i_2.h(bytes, 0, bytes.length));
    }

    @Test
    public void makesA64ByteKeyThatEncryptsDeterministically() throws Exception {
        r0_2 format = format(64);
        manager.c().c(format);
        p_2 key = (p_2) manager.c().a(format);
        assertEquals(64, key.y().size());
        DeterministicAead daead = (DeterministicAead) manager.getPrimitive(key, DeterministicAead.class);
        byte[] plain = "score 187/4".getBytes(StandardCharsets.UTF_8);
        byte[] ad = "match".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(daead.encryptDeterministically(plain, ad), daead.encryptDeterministically(plain, ad));
        assertArrayEquals(plain, daead.decryptDeterministically(daead.encryptDeterministically(plain, ad), ad));

        assertEquals(0, AesSivRegistration.defaultVersion);
        assertTrue(r_2.getKeyManager(manager.a()) instanceof AesSivKeyManager);
        n_2<DeterministicAead> set = new n_2<>();
        set.b = set.add(daead, new byte[] {1, 0, 0, 0, 7});
        DeterministicAead wrapped = r_2.wrap(set, DeterministicAead.class);
        byte[] prefixed = wrapped.encryptDeterministically(plain, ad);
        assertEquals(7, prefixed[4]);
        assertArrayEquals(plain, wrapped.decryptDeterministically(prefixed, ad));
    }

    @Test
    public void rejectsOtherKeySizes() throws Exception {
        try {
            manager.c().c(format(32));
            fail();
        } catch (InvalidAlgorithmParameterException e) {
            assertEquals("invalid key size: 32. Valid keys must have 64 bytes.", e.getMessage());
        }
        byte[] key = AesSivKey.newBuilder().setKeyValue(ByteString.copyFrom(new byte[32])).build().toByteArray();
        p_2 shortKey = (p_2) manager.e(i_2.h(key, 0, key.length));
        try {
            manager.f(shortKey);
            fail();
        } catch (GeneralSecurityException e) {
            assertEquals("invalid key size: 32. Valid keys must have 64 bytes.", e.getMessage());
        }
    }
}

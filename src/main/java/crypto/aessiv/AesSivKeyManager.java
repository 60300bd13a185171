package crypto.aessiv;

import a7.g_2;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.subtle.AesSiv;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

import h7.p_2;

import i7.b0_2;
import i7.i_2;
import i7.q_2;
import i7.r0_2;
import i7.y_2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import text.TextBuilder;

/**
 * Keys and key formats handled here must hold exactly 64 bytes of key material; any other size is
 * rejected.
 */
public final class AesSivKeyManager extends g_2 {
  @Override
  public r0_2 e(i_2 byteString) throws b0_2 {
    // Parsing errors surface as the declared b0_2 exception instead of returning a partial key.
    return p_2.B(byteString, q_2.a());
  }

  @Override
  public void f(r0_2 key) throws GeneralSecurityException {
    p_2 keyProto = (p_2) key;
    Validators.validateVersion(keyProto.z(), 0);
    // The size is checked on the stored bytes themselves, so a key built elsewhere is held to the
    // same 64-byte rule as one made here.
    if (keyProto.y().size() != 64) {
      throw new InvalidKeyException(
          TextBuilder.of("invalid key size: ")
              .append(keyProto.y().size())
              .append(". Valid keys must have 64 bytes.")
              .toString());
    }
  }

  public AesSivKeyManager() {
    super(p_2.class,
        new g_2.b_2(
            DeterministicAead.class) {
          @Override
          public Object a(Object keyObject) throws GeneralSecurityException {
            p_2 key = (p_2) keyObject;
            return new AesSiv(key.y().s());
          }
        });
  }

  @Override
  public String a() {
    // This string is the key type identifier and must match the type recorded on the keys this
    // manager is expected to handle.
    return "type.googleapis.com/google.crypto.tink.AesSivKey";
  }

  @Override
  public h7.y_2.c_2 d() {
    // AES-SIV keys are symmetric: the same key material both encrypts and decrypts.
    return h7.y_2.c_2.SYMMETRIC;
  }

  @Override
  public g_2.a_2<h7.q_2, p_2> c() {
    return new g_2.a_2(h7.q_2.class) {
      @Override
      public Object a(r0_2 keyFormat) throws GeneralSecurityException {
        h7.q_2 format = (h7.q_2) keyFormat;
        y_2.a_2 keyBuilder = p_2.A();
        // The key length comes from the format, which c requires to be 64.
        byte[] keyValue = Random.randBytes(format.x());
        i_2 keyBytes = i_2.h(keyValue, 0, keyValue.length);
        keyBuilder.n();
        p_2.x((p_2) keyBuilder.n, keyBytes);
        keyBuilder.n();
        p_2.w((p_2) keyBuilder.n, 0);
        return (p_2) keyBuilder.l();
      }

      @Override
      public r0_2 b(i_2 byteString)
          throws b0_2 {
        return h7.q_2.z(byteString, q_2.a());
      }

      @Override
      public void c(r0_2 keyFormat)
          throws GeneralSecurityException {
        h7.q_2 format = (h7.q_2) keyFormat;
        // This is the same 64-byte rule that f applies, so keys made from an accepted format also
        // pass f.
        if (format.x() != 64) {
          throw new InvalidAlgorithmParameterException(
              TextBuilder.of("invalid key size: ")
                  .append(format.x())
                  .append(". Valid keys must have 64 bytes.")
                  .toString());
        }
      }
    };
  }
}

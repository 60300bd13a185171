/*
 * Tink key manager for AES-SIV deterministic AEAD keys. It parses serialized keys and checks their
 * version and their exact 64-byte length. A valid key becomes an AesSiv primitive through the
 * PrimitiveFactory given to the superclass. Its key factory checks a requested format against the
 * same 64-byte rule, then fills a new key with that many random bytes and stamps the current
 * version. The type URL and the SYMMETRIC material type identify this key type to the Tink
 * registry.
 */
package crypto.aessiv;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.AesSiv;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import text.TextBuilder;

public final class AesSivKeyManager extends KeyTypeManager<AesSivKey> {
  @Override
  public AesSivKey parseKey(ByteString byteString) throws InvalidProtocolBufferException {
    // Parsing errors surface as the declared InvalidProtocolBufferException instead of returning a
    // partial key.
    return AesSivKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
  }

  @Override
  public void validateKey(AesSivKey key) throws GeneralSecurityException {
    // Rejects key versions this manager does not support, with getVersion() as the highest one
    // allowed.
    Validators.validateVersion(key.getVersion(), getVersion());
    // AES-SIV splits its key into two equal halves, so 64 bytes gives two 32-byte AES keys. A
    // 32-byte key, for example, reports size 32 and is rejected.
    if (key.getKeyValue().size() != 64) {
      throw new InvalidKeyException(
          TextBuilder.start("invalid key size: ")
              .append(key.getKeyValue().size())
              .append(". Valid keys must have 64 bytes.")
              .toString());
    }
  }

  public AesSivKeyManager() {
    super(AesSivKey.class,
        new KeyTypeManager.PrimitiveFactory<DeterministicAead, AesSivKey>(
            DeterministicAead.class) {
          @Override
          public DeterministicAead getPrimitive(AesSivKey key) throws GeneralSecurityException {
            // toByteArray hands AesSiv its own array of the key bytes, separate from the immutable
            // ByteString.
            return new AesSiv(key.getKeyValue().toByteArray());
          }
        });
  }

  @Override
  public String getKeyType() {
    // Stored keys must carry this exact type URL for the registry to route them to this manager.
    return "type.googleapis.com/google.crypto.tink.AesSivKey";
  }

  @Override
  public int getVersion() {
    // Version 0 is both the highest key version accepted and the version written into new keys.
    return 0;
  }

  @Override
  public KeyMaterialType keyMaterialType() {
    return KeyMaterialType.SYMMETRIC;
  }

  @Override
  public KeyTypeManager.KeyFactory<AesSivKeyFormat, AesSivKey> keyFactory() {
    return new KeyTypeManager.KeyFactory<AesSivKeyFormat, AesSivKey>(AesSivKeyFormat.class) {
      @Override
      public AesSivKey createKey(AesSivKeyFormat format) throws GeneralSecurityException {
        AesSivKey.Builder keyBuilder = AesSivKey.newBuilder();
        // The key length comes from the format, which validateKeyFormat requires to be 64.
        byte[] keyValue = Random.randBytes(format.getKeySize());
        keyBuilder.setKeyValue(ByteString.copyFrom(keyValue));
        // New keys take getVersion(), so they pass the version check in validateKey.
        keyBuilder.setVersion(getVersion());
        return keyBuilder.build();
      }

      @Override
      public AesSivKeyFormat parseKeyFormat(ByteString byteString)
          throws InvalidProtocolBufferException {
        return AesSivKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
      }

      @Override
      public void validateKeyFormat(AesSivKeyFormat format)
          throws GeneralSecurityException {
        // This is the same 64-byte rule that validateKey applies, so keys made from an accepted
        // format also pass validateKey.
        if (format.getKeySize() != 64) {
          throw new InvalidAlgorithmParameterException(
              TextBuilder.start("invalid key size: ")
                  .append(format.getKeySize())
                  .append(". Valid keys must have 64 bytes.")
                  .toString());
        }
      }
    };
  }
}

/*
 * Loading this class registers the AES-SIV key manager and wrapper with the Tink registry once. A
 * registration failure becomes an ExceptionInInitializerError.
 */
package crypto.aessiv;

import com.google.crypto.tink.Registry;

import java.security.GeneralSecurityException;

public final class AesSivRegistration {
    public static final int defaultVersion;

    static {
        defaultVersion = 0;
        try {
            // Passing true lets the registry create new keys of this type as well as use existing
            // ones.
            Registry.registerKeyManager(new AesSivKeyManager(), true);
            Registry.registerPrimitiveWrapper(new AesSivPrimitiveWrapper());
        } catch (GeneralSecurityException e)   {
            throw new ExceptionInInitializerError(e);
        }
    }
}

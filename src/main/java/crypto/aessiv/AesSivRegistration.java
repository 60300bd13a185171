package crypto.aessiv;

import a7.r_2;

import com.google.crypto.tink.proto.RegistryConfig;

import java.security.GeneralSecurityException;

public final class AesSivRegistration {
    public static final int defaultVersion;

    static {
        defaultVersion = 0;
        new AesSivKeyManager();
        int configNameField = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
        // A registration failure becomes ExceptionInInitializerError, so class loading fails
        // rather than leaving the type unregistered.
        try {
            r_2.f(new AesSivKeyManager(), true);
            r_2.g(new AesSivPrimitiveWrapper());
        } catch (GeneralSecurityException e)   {
            throw new ExceptionInInitializerError(e);
        }
    }
}

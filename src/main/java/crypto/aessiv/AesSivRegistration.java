package crypto.aessiv;

import a7.r_2;

import h7.j0_2;

import java.security.GeneralSecurityException;

public final class AesSivRegistration {
    public static final int defaultVersion;

    static {
        defaultVersion = 0;
        new AesSivKeyManager();
        int configNameField = j0_2.CONFIG_NAME_FIELD_NUMBER;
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

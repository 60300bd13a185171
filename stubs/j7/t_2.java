// Stand-in for Tink's subtle Validators (j7.t_2): c = validateVersion, handing on to Tink.
package j7;

import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;

public final class t_2 {
    private t_2() {
    }

    public static void c(int version, int maxExpected) throws GeneralSecurityException {
        Validators.validateVersion(version, maxExpected);
    }
}

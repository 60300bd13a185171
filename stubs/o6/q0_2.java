// Stand-in for the YouTube Android Player API's argument check (obfuscated o6.q0_2.b = checkNotEmpty).
package o6;

import android.text.TextUtils;

public final class q0_2 {
    public static String b(String value, Object message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}

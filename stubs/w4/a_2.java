// Stand-in for Play Billing's internal logger (obfuscated w4.a_2): f = warning.
package w4;

import android.util.Log;

public final class a_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}

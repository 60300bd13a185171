// Stand-in for the YouTube Android Player API's unchecked wrapper of a player-service RemoteException
// (obfuscated y6.k_2).
package y6;

import android.os.RemoteException;

public final class k_2 extends IllegalStateException {
    public k_2(RemoteException cause) {
        super(cause);
    }
}

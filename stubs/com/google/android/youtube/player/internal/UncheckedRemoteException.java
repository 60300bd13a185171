// Stand-in for the YouTube Android Player API's unchecked wrapper of a player-service RemoteException.
package com.google.android.youtube.player.internal;

import android.os.RemoteException;

public final class UncheckedRemoteException extends IllegalStateException {
    public UncheckedRemoteException(RemoteException cause) {
        super(cause);
    }
}

// Stand-in for Firebase Installations' StateListener: a listener that answers true is done and is removed.
package com.google.firebase.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface StateListener {
    boolean onStateReached(PersistedInstallationEntry entry);

    boolean onException(Exception e);
}

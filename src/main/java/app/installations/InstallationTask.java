package app.installations;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.CrossProcessLock;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.Iterator;

/**
 * Runs one of two flows chosen by kind. 0 calls installations.doRegistrationOrRefresh(forceRefresh);
 * any other value runs the register-or-refresh flow below.
 */
public final class InstallationTask implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;
    public final boolean forceRefresh;

    public InstallationTask(FirebaseInstallations installations, boolean forceRefresh, int kind) {
        this.kind = kind;
        this.installations = installations;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.installations.doRegistrationOrRefresh(this.forceRefresh);
                break;
            default:
                FirebaseInstallations installations = this.installations;
                Object key = FirebaseInstallations.lockGenerateFid;
                PersistedInstallationEntry entry;
                // The static key plus the "generatefid.lock" handle from CrossProcessLock.acquire guard
                // the read. The handle is released in finally, and only when acquire returned one.
                synchronized (key) {
                    FirebaseApp app = installations.firebaseApp;
                    app.checkNotDeleted();
                    CrossProcessLock fileLock = CrossProcessLock.acquire(app.applicationContext, "generatefid.lock");
                    try {
                        entry = installations.persistedInstallation.readPersistedInstallationEntryValue();
                    } finally {
                        if (fileLock != null) {
                            fileLock.releaseAndClose();
                        }
                    }
                }
                PersistedInstallationEntry updatedEntry;
                Exception exception;
                try {
                    // An errored entry or one with status UNREGISTERED is registered. Otherwise the token
                    // is fetched only when forced or when the expiry policy reports expiry; else nothing
                    // is written or reported.
                    if (entry.isErrored() || entry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                        updatedEntry = installations.registerFidWithServer(entry);
                    } else {
                        if (!(forceRefresh || installations.tokenExpiryPolicy.isExpired(entry))) {
                            return;
                        }
                        updatedEntry = installations.fetchAuthTokenFromServer(entry);
                    }
                } catch (InstallationException e) {
                    installations.triggerOnException(e);
                    return;
                }
                // The write takes the same key and lock file as the read above.
                synchronized (key) {
                    FirebaseApp app = installations.firebaseApp;
                    app.checkNotDeleted();
                    CrossProcessLock fileLock2 = CrossProcessLock.acquire(app.applicationContext, "generatefid.lock");
                    try {
                        installations.persistedInstallation.insertOrUpdatePersistedInstallationEntry(updatedEntry);
                    } finally {
                        if (fileLock2 != null) {
                            fileLock2.releaseAndClose();
                        }
                    }
                }
                synchronized (installations) {
                    // The fid listeners are told only when the installation id differs between the state
                    // read and the updated one.
                    if (installations.fidListeners.size() != 0 && !entry.getFirebaseInstallationId().equals(updatedEntry.getFirebaseInstallationId())) {
                        Iterator<? extends FidListener> it = installations.fidListeners.iterator();
                        while (it.hasNext()) {
                            it.next().onFidChanged(updatedEntry.getFirebaseInstallationId());
                        }
                    }
                }
                // Only a registered state updates the cached fid.
                if (updatedEntry.isRegistered()) {
                    String fid = updatedEntry.getFirebaseInstallationId();
                    synchronized (installations) {
                        installations.cachedFid = fid;
                    }
                }
                // An errored state reports InstallationException(1) and a not generated one an
                // IOException, both through triggerOnException. Any other state goes to
                // triggerOnStateReached.
                if (updatedEntry.isErrored()) {
                    exception = new InstallationException(1);
                } else if (updatedEntry.isNotGenerated()) {
                    exception = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                } else {
                    installations.triggerOnStateReached(updatedEntry);
                    return;
                }
                installations.triggerOnException(exception);
                break;
        }
    }
}

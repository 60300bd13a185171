// Stand-in for Firebase Installations' FirebaseInstallations under the members the code uses. There is no
// Installations server here: registering and refreshing issue the token on the device.
package com.google.firebase.installations;

import android.util.Base64;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.AutoValue_PersistedInstallationEntry;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.installations.InstallationException;
import app.installations.InstallationTask;
import app.installations.TokenExpiryPolicy;

public class FirebaseInstallations {
    public static final Object lockGenerateFid = new Object();
    public static final long TOKEN_LIFETIME_SECONDS = TimeUnit.DAYS.toSeconds(7);
    public final FirebaseApp firebaseApp;
    public final PersistedInstallation persistedInstallation;
    public final TokenExpiryPolicy tokenExpiryPolicy;
    public String cachedFid;
    public final Set<FidListener> fidListeners = new HashSet<>();
    public final List<StateListener> listeners = new ArrayList<>();
    public final Executor executor = Executors.newSingleThreadExecutor();

    public FirebaseInstallations(FirebaseApp app) {
        this.firebaseApp = app;
        this.persistedInstallation = new PersistedInstallation(app.applicationContext);
        this.tokenExpiryPolicy = TokenExpiryPolicy.getInstance();
    }

    /** Makes an id when there is none, tells the listeners, then registers or refreshes on the executor. */
    public void doRegistrationOrRefresh(boolean forceRefresh) {
        PersistedInstallationEntry entry;
        synchronized (lockGenerateFid) {
            firebaseApp.checkNotDeleted();
            CrossProcessLock fileLock = CrossProcessLock.acquire(firebaseApp.applicationContext, "generatefid.lock");
            try {
                entry = persistedInstallation.readPersistedInstallationEntryValue();
                if (entry.isNotGenerated()) {
                    entry = persistedInstallation.insertOrUpdatePersistedInstallationEntry(new AutoValue_PersistedInstallationEntry(newFid(), PersistedInstallation.RegistrationStatus.UNREGISTERED, null, 0, 0));
                }
            } finally {
                if (fileLock != null) {
                    fileLock.releaseAndClose();
                }
            }
        }
        triggerOnStateReached(entry);
        executor.execute(new InstallationTask(this, forceRefresh, 1));
    }

    public PersistedInstallationEntry registerFidWithServer(PersistedInstallationEntry entry) throws InstallationException {
        return withNewToken(entry);
    }

    public PersistedInstallationEntry fetchAuthTokenFromServer(PersistedInstallationEntry entry) throws InstallationException {
        return withNewToken(entry);
    }

    /**
     * The token is a random UUID issued on the device with a seven-day lifetime, where Firebase
     * gets it from the Installations server over the network.
     */
    private PersistedInstallationEntry withNewToken(PersistedInstallationEntry entry) {
        return new AutoValue_PersistedInstallationEntry(entry.getFirebaseInstallationId(), PersistedInstallation.RegistrationStatus.REGISTERED, UUID.randomUUID().toString(),
                TOKEN_LIFETIME_SECONDS, tokenExpiryPolicy.getCurrentTimeSeconds());
    }

    public void triggerOnException(Exception e) {
        synchronized (listeners) {
            listeners.removeIf(listener -> listener.onException(e));
        }
    }

    public void triggerOnStateReached(PersistedInstallationEntry entry) {
        synchronized (listeners) {
            listeners.removeIf(listener -> listener.onStateReached(entry));
        }
    }

    /**
     * Keeps 22 URL-safe Base64 characters of 16 random bytes, without the fixed leading bits
     * Firebase sets on every id.
     */
    private static String newFid() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 22);
    }
}

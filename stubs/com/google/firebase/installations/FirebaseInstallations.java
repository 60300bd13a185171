// Stand-in for Firebase Installations' FirebaseInstallations under the members the code uses: a = app,
// c = persisted entry, d = expiry utils, j = cached id, k = id listeners, m = the id lock; b =
// doRegistrationOrRefresh, j = registerFid, c = fetchAuthToken, k = triggerOnException, l =
// triggerOnStateReached. There is no Installations server here: registering and refreshing issue the
// token on the device.
package com.google.firebase.installations;

import android.util.Base64;

import androidx.appcompat.widget.y_2;

import com.google.firebase.FirebaseApp;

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
    public static final Object m = new Object();
    public static final long TOKEN_LIFETIME_SECONDS = TimeUnit.DAYS.toSeconds(7);
    public final FirebaseApp a;
    public final q8.c_2 c;
    public final TokenExpiryPolicy d;
    public String j;
    public final Set<p8.a_2> k = new HashSet<>();
    public final List<o8.i_2> listeners = new ArrayList<>();
    public final Executor executor = Executors.newSingleThreadExecutor();

    public FirebaseInstallations(FirebaseApp app) {
        this.a = app;
        this.c = new q8.c_2(app.a);
        this.d = TokenExpiryPolicy.getInstance();
    }

    /** Makes an id when there is none, tells the listeners, then registers or refreshes on the executor. */
    public void b(boolean forceRefresh) {
        q8.d_2 prefs;
        synchronized (m) {
            a.a();
            y_2 fileLock = y_2.g(a.a, "generatefid.lock");
            try {
                prefs = c.b();
                if (prefs.i()) {
                    prefs = c.a(new q8.a_2(newFid(), q8.c_2.a_2.UNREGISTERED, null, 0, 0));
                }
            } finally {
                if (fileLock != null) {
                    fileLock.o();
                }
            }
        }
        l(prefs);
        executor.execute(new InstallationTask(this, forceRefresh, 1));
    }

    public void doRegistrationOrRefresh(boolean forceRefresh) {
        b(forceRefresh);
    }

    public q8.d_2 j(q8.d_2 prefs) throws InstallationException {
        return withNewToken(prefs);
    }

    public q8.d_2 c(q8.d_2 prefs) throws InstallationException {
        return withNewToken(prefs);
    }

    private q8.d_2 withNewToken(q8.d_2 prefs) {
        return new q8.a_2(prefs.c(), q8.c_2.a_2.REGISTERED, UUID.randomUUID().toString(),
                TOKEN_LIFETIME_SECONDS, d.getCurrentTimeSeconds());
    }

    public void k(Exception e) {
        synchronized (listeners) {
            listeners.removeIf(listener -> listener.b(e));
        }
    }

    public void l(q8.d_2 prefs) {
        synchronized (listeners) {
            listeners.removeIf(listener -> listener.a(prefs));
        }
    }

    private static String newFid() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 22);
    }
}

// Stand-in for Firebase core's FirebaseApp: the default app of the process with its context and
// components. The real SDK starts the default app from its init provider; this one starts it on first
// use from the process's Application (or from initializeApp); a new Application gets a new default app.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.components.ComponentRuntime;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final Context applicationContext;
    public final ComponentRuntime componentRuntime;

    private FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.componentRuntime = new ComponentRuntime(this);
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        Context application = ActivityThread.currentApplication();
        // A new Application (a new process, or a new test) gets its own default app.
        if (defaultApp == null || (application != null && defaultApp.applicationContext != application)) {
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    public void checkNotDeleted() {
        if (defaultApp != this) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}

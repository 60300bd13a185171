// Stand-in for Play in-app update's dagger module (AppUpdateManagerFactory internals): holds the context
// the AppUpdateManager is made with; mode is the module's variant (0 = the app-update module).
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateModule {
    public final Context context;
    public final int mode;

    public AppUpdateModule(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }
}

// Stand-in for Play in-app update's dagger module (AppUpdateManagerFactory internals): holds the context
// the AppUpdateManager is made with; mode is the module's variant (0 = the app-update module).
package settings;

import android.content.Context;

public final class SettingsModule {
    public final Context context;
    public final int mode;

    public SettingsModule(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }
}

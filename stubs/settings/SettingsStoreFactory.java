// Stand-in for Play in-app update's AppUpdateManagerFactory: the process-wide component (the caller creates
// it under this class's lock).
package settings;

import common.SettingsComponent;

public final class SettingsStoreFactory {
    public static SettingsComponent component;
}

// Stand-in for Play in-app update's dagger component: provides the one AppUpdateManager (SettingsStore).
package common;

import inject.InstanceProvider;
import settings.SettingsModule;
import settings.SettingsStore;

public final class SettingsComponent {
    public final InstanceProvider<SettingsStore> storeProvider;

    public SettingsComponent(SettingsModule module) {
        this.storeProvider = new InstanceProvider<>(() -> new SettingsStore(module.context));
    }
}

// Stand-in for Play in-app update's dagger component: provides the one AppUpdateManager.
package com.google.android.play.core.appupdate;

import inject.InstanceProvider;

public final class AppUpdateComponent {
    public final InstanceProvider<AppUpdateManager> appUpdateManagerProvider;

    public AppUpdateComponent(AppUpdateModule module) {
        this.appUpdateManagerProvider = new InstanceProvider<>(() -> new AppUpdateManager(module.context));
    }
}

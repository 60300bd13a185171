// Stand-in for Play in-app update's AppUpdateManager. There is no Play Store here: the store's latest build
// is the installed one, so no update is ever available, and no update flow can be launched.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;

import appupdate.UpdateInfo;
import playtasks.PlayTask;

public final class AppUpdateManager {
    public final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public PlayTask getAppUpdateInfo() {
        PlayTask task = new PlayTask();
        try {
            String packageName = context.getPackageName();
            int installed = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            int available = installed;
            task.setResult(new UpdateInfo(packageName, available, available > installed ? 2 : 1));
        } catch (PackageManager.NameNotFoundException e) {
            task.setException(e);
        }
        return task;
    }

    public boolean startUpdateFlowForResult(UpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (info.availability != 2) {
            return false;
        }
        throw new IntentSender.SendIntentException("No Play Store to run the update flow");
    }
}

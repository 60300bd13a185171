// Stand-in for Play in-app update's AppUpdateManagerFactory: the process-wide component (the caller creates
// it under this class's lock).
package com.google.android.play.core.appupdate;

public final class AppUpdateManagerFactory {
    public static AppUpdateComponent component;
}

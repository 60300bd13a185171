/*
 * Listens for a play task failure and responds by writing one debug log entry; it keeps nothing
 * from the activity passed to it.
 */
package app.splash;

import android.util.Log;

import cricket.dreamteamcricket11.app.Activity.LoginModule.SplashActivity;

import playtasks.OnPlayTaskFailureListener;

public class SplashFailureLogger implements OnPlayTaskFailureListener {
    public SplashFailureLogger(SplashActivity splashActivity) {
    }

    @Override
    public void onFailure(Exception exc) {
        Log.d("", "");
    }
}

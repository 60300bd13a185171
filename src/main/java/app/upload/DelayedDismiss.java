package app.upload;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Closes an ad's loading dialog later, if the dialog still shows and its activity is alive.
 */
public final class DelayedDismiss implements Runnable {
    public final ProgressDialog dialog;
    public final Activity activity;

    public DelayedDismiss(ProgressDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

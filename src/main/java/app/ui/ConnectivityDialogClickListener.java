/*
 * Handles taps in the connectivity dialog, where the kind set by the constructor picks the action:
 * kinds 0 and 1 both dismiss the given dialog, and any other kind retries from the host activity.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;

import com.torletor.core_android_framework.NetworkCalls.NetworkReceiver;

public final class ConnectivityDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ConnectivityDialogClickListener(
            AlertDialog owner,
            int kind
    ) {
        this.kind = kind;
        this.owner = owner;
    }

    public ConnectivityDialogClickListener(
            DialogHelper.ConnectivityDialogHost owner
    ) {
        // The host form always gets kind 2, so its owner is later cast to BaseActivity and must be
        // one.
        this.kind = 2;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((AlertDialog) owner).dismiss();
                return;
            }
            case 1: {
                ((AlertDialog) owner).dismiss();
                return;
            }
            default: {
                var activity = (BaseActivity) this.owner;
                // While offline or finishing nothing happens and the dialog stays open for another
                // reload tap; once connected, the activity's own alertDialog is dismissed and its
                // view is rebuilt.
                if (!activity.isFinishing()) {
                    if (NetworkReceiver.isConnected(activity.context)) {
                        activity.alertDialog.dismiss();
                        activity.setupView();
                    }
                }
                return;
            }
        }
    }
}

package ads;

import android.view.View;

import app.splash.SplashStartupHandler;

import handlers.AdRequestHandler;

import androidx.appcompat.app.AppCompatDialog;

/**
 * All modes act alike: dismiss the dialog, then run the callback's action.
 */
public final class DismissAndCallbackListener implements AdRequestHandler.ClickEnabledListener {

    public final int mode;
    public final CustomDialogs.DismissCallback callback;

    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissAndCallbackListener(androidx.appcompat.app.AlertDialog dialog, CustomDialogs.DismissCallback dismissCallback, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.callback = dismissCallback;
    }

    public final void onClickEnabled(View view) {
        switch (this.mode) {
            case 0: {
                AppCompatDialog currentDialog = this.dialog;
                // The callback must be a SplashStartupHandler. Any other DismissCallback fails the
                // cast with ClassCastException.
                CustomDialogs.DismissCallback currentCallback = (CustomDialogs.DismissCallback) this.callback;
                // The dialog is dismissed before the follow-up action starts.
                currentDialog.dismiss();
                ((SplashStartupHandler) currentCallback).handleAction();
                return;
            }
            case 1: {
                AppCompatDialog currentDialog = this.dialog;
                CustomDialogs.DismissCallback currentCallback = (CustomDialogs.DismissCallback) this.callback;
                currentDialog.dismiss();
                ((SplashStartupHandler) currentCallback).handleAction();
                return;
            }
            case 2: {
                AppCompatDialog currentDialog = this.dialog;
                CustomDialogs.DismissCallback currentCallback = (CustomDialogs.DismissCallback) this.callback;
                currentDialog.dismiss();
                ((SplashStartupHandler) currentCallback).handleAction();
                return;
            }
            default: {
                AppCompatDialog currentDialog = this.dialog;
                CustomDialogs.DismissCallback currentCallback = (CustomDialogs.DismissCallback) this.callback;
                currentDialog.dismiss();
                ((SplashStartupHandler) currentCallback).handleAction();
                return;
            }
        }
    }
}

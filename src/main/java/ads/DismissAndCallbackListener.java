package ads;

import android.view.View;

import app.splash.SplashStartupHandler;

import handlers.AdRequestHandler;

import i.k_2;

/**
 * All modes act alike: dismiss the dialog, then run the callback's action.
 */
public final class DismissAndCallbackListener implements AdRequestHandler.ClickEnabledListener {

    public final int mode;
    public final CustomDialogs.DismissCallback callback;

    public final androidx.appcompat.app.b_2 dialog;

    public DismissAndCallbackListener(androidx.appcompat.app.b_2 dialog, CustomDialogs.DismissCallback dismissCallback, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.callback = dismissCallback;
    }

    public final void onClickEnabled(View view) {
        switch (this.mode) {
            case 0: {
                k_2 currentDialog = this.dialog;
                // The callback must be a SplashStartupHandler. Any other DismissCallback fails the
                // cast with ClassCastException.
                CustomDialogs.DismissCallback currentCallback = (CustomDialogs.DismissCallback) this.callback;
                // The dialog is dismissed before the follow-up action starts.
                currentDialog.dismiss();
                ((SplashStartupHandler) currentCallback).handleAction();
                return;
            }
            case 1: {
                k_2 currentDialog = this.dialog;
                CustomDialogs.DismissCallback currentCallback = (CustomDialogs.DismissCallback) this.callback;
                currentDialog.dismiss();
                ((SplashStartupHandler) currentCallback).handleAction();
                return;
            }
            case 2: {
                k_2 currentDialog = this.dialog;
                CustomDialogs.DismissCallback currentCallback = (CustomDialogs.DismissCallback) this.callback;
                currentDialog.dismiss();
                ((SplashStartupHandler) currentCallback).handleAction();
                return;
            }
            default: {
                k_2 currentDialog = this.dialog;
                CustomDialogs.DismissCallback currentCallback = (CustomDialogs.DismissCallback) this.callback;
                currentDialog.dismiss();
                ((SplashStartupHandler) currentCallback).handleAction();
                return;
            }
        }
    }
}

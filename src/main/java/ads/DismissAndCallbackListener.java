/*
 * Click handler that dismisses an AlertDialog and then runs a DismissCallback. Every mode value,
 * including unknown ones, takes the same two steps, so the mode has no effect on behaviour.
 */
package ads;

import android.view.View;

import handlers.ClickHandler;

public final class DismissAndCallbackListener implements ClickHandler.ClickEnabledListener {

    public final int mode;
    public final CustomDialogs.DismissCallback callback;

    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissAndCallbackListener(androidx.appcompat.app.AlertDialog dialog, CustomDialogs.DismissCallback callback, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
    }

    public final void onClickEnabled(View view) {
        switch (this.mode) {
            case 0: {
                // The dialog is dismissed before the callback runs. A null callback would throw
                // only after the dialog is already closing.
                dialog.dismiss();
                callback.handleAction();
                return;
            }
            case 1: {
                dialog.dismiss();
                callback.handleAction();
                return;
            }
            case 2: {
                dialog.dismiss();
                callback.handleAction();
                return;
            }
            default: {
                dialog.dismiss();
                callback.handleAction();
                return;
            }
        }
    }
}

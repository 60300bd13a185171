/*
 * Click handler that only dismisses its AlertDialog. The stored mode picks a branch, but every
 * branch, including the default reached by values such as 2, does the same single dismiss.
 */
package ads;

import android.view.View;

import handlers.ClickHandler;

public final class DismissListener implements ClickHandler.ClickEnabledListener {

    public final int mode;

    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissListener(androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    public final void onClickEnabled(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}

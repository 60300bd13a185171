/*
 * Handles a click on an exit dialog button. Kind 0 sends the user to the home screen and finishes
 * the base activity held by the dismiss action, then closes the dialog. Any other kind only closes
 * the dialog.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity.HomeDismissAction;
import handlers.ClickHandler;

public final class ExitDialogClickListener implements ClickHandler.ClickEnabledListener {
    public final int kind;
    public final DialogHelper.DismissAction action;
    public final AlertDialog dialog;

    public ExitDialogClickListener(
            DialogHelper.DismissAction action,
            AlertDialog dialog,
            int kind
    ) {
        this.kind = kind;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClickEnabled(View view) {
        switch (kind) {
            case 0: {
                if (action != null) {
                    // For kind 0, a non-null action must be a HomeDismissAction, or this cast
                    // throws ClassCastException.
                    var homeAction = (HomeDismissAction) action;
                    var intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    homeAction.baseActivity.startActivity(intent);
                    homeAction.baseActivity.finish();
                }
                // The dialog is dismissed even when action is null, so kind 0 without an action
                // acts like any other kind.
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}

/*
 * Carries out the stop and send buttons of the request dialog. As with the copy listener, only the
 * argument order tells the constructors apart: request before callbacks gives kind 0, which stops,
 * and callbacks before request gives kind 1, which sends. The payload is held as Object and passed
 * back to the callback unchanged.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import retrofit2.Call;
import handlers.ClickHandler;

public final class JsonRequestClickListener implements ClickHandler.ClickEnabledListener {
    public final int kind;
    public final AlertDialog dialog;
    public final DialogHelper.RequestCallback callbacks;
    public final Call request;
    public final Object payload;

    public JsonRequestClickListener(
            AlertDialog dialog,
            Call request,
            DialogHelper.RequestCallback callbacks,
            Object payload
    ) {
        this.kind = 0;
        this.dialog = dialog;
        this.request = request;
        this.callbacks = callbacks;
        this.payload = payload;
    }

    public JsonRequestClickListener(
            AlertDialog dialog,
            DialogHelper.RequestCallback callbacks,
            Call request,
            Object payload
    ) {
        this.kind = 1;
        this.dialog = dialog;
        this.callbacks = callbacks;
        this.request = request;
        this.payload = payload;
    }

    @Override
    public final void onClickEnabled(View v) {
        switch (kind) {
            case 0: {
                // The dialog closes and the call is cancelled before the callback is told, with a
                // fixed message.
                dialog.dismiss();
                request.cancel();
                callbacks.onStopped(payload, "Request Stopped by user");
                return;
            }
            default: {
                // Closes the dialog, then hands the call, still not cancelled, to onConfirm to
                // run.
                dialog.dismiss();
                callbacks.onConfirm(request, payload);
                return;
            }
        }
    }
}

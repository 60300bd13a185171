/*
 * Handles a click on the contact popup's e-mail address. It closes the dialog, builds a mailto
 * SENDTO intent for the address shown in emailView, and launches it through an app chooser. The
 * chooser is started from the fragment held by presenterHolder.
 */
package contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dashboard.FeedbackPresenterHolder;
import handlers.ClickHandler;

/**
 * The e-mail address in the contact popup: closes the popup and opens a mail app addressed to it.
 */
public final class EmailDialogClickListener implements ClickHandler.ClickEnabledListener {
    public final AlertDialog dialog;
    public final FeedbackPresenterHolder presenterHolder;
    public final TextView emailView;

    public EmailDialogClickListener(AlertDialog dialog, FeedbackPresenterHolder presenterHolder, TextView emailView) {
        this.dialog = dialog;
        this.presenterHolder = presenterHolder;
        this.emailView = emailView;
    }

    @Override
    public void onClickEnabled(View v) {
        dialog.dismiss();
        // The address is read when the click happens, so a text change after construction is
        // picked up; Uri.fromParts puts it into the mailto scheme-specific part.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailView.getText().toString(), null));
        presenterHolder.fragment.startActivity(Intent.createChooser(intent, "Send email..."));
    }
}

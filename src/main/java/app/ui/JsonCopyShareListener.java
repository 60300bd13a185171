/*
 * Performs the copy and share actions of the request dialog's buttons and reads the dialog's text
 * view at tap time. The order of constructor arguments picks the action: activity first gives kind
 * 0, which copies, and text view first gives kind 1, which falls to the default branch and shares.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import handlers.ClickHandler;

public final class JsonCopyShareListener implements ClickHandler.ClickEnabledListener {
    public final int kind;
    public final Activity activity;
    public final TextView textView;

    public JsonCopyShareListener(
            Activity activity,
            TextView textView
    ) {
        this.kind = 0;
        this.activity = activity;
        this.textView = textView;
    }

    public JsonCopyShareListener(
            TextView textView,
            Activity activity
    ) {
        this.kind = 1;
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public final void onClickEnabled(View view) {
        switch (kind) {
            // Puts the text on the clipboard as a plain-text clip labelled JSON Data, then
            // confirms with a short toast.
            case 0: {
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("JSON Data", textView.getText().toString()));
                Toast.makeText(
                        activity,
                        "data copied to clipboard.",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // Sends the text as text/plain through a chooser, so the user picks the receiving
                // app each time.
                var shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, textView.getText()
                        .toString());
                shareIntent.setType("text/plain");
                activity.startActivity(Intent.createChooser(
                        shareIntent,
                        "Share JSON via ..."));
                return;
            }
        }
    }
}

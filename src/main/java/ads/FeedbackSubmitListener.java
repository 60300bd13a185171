package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.core.BaseApplication;
import app.dashboard.FeedbackCallback;
import app.dashboard.FeedbackPresenterHolder;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.AppFeedback;
import cricket.dreamteamcricket11.app.R;

import handlers.ClickHandler;

/**
 * Validates the query, closes the dialog and submits the query, device id and e-mail.
 */
public final class FeedbackSubmitListener implements ClickHandler.ClickEnabledListener {

    public final EditText queryField;
    public final EditText emailField;
    public final Context context;

    public final androidx.appcompat.app.AlertDialog dialog;

    public final CustomDialogs.FeedbackSource feedbackSource;

    public FeedbackSubmitListener(EditText queryField, Context context, androidx.appcompat.app.AlertDialog dialog, CustomDialogs.FeedbackSource feedbackSource, EditText emailField) {
        this.queryField = queryField;
        this.context = context;
        this.dialog = dialog;
        this.feedbackSource = feedbackSource;
        this.emailField = emailField;
    }

    public final void onClickEnabled(View view) {
        // Queries under 5 characters keep the dialog open, show an error and take focus. For
        // example, "help" (4) is rejected and "help!" (5) passes. Spaces count too. The e-mail
        // is never checked and may be empty.
        if (queryField.getText().toString().length() < 5) {
            queryField.setError(context.getResources().getString(R.string.valid_query_error_msg));
            queryField.requestFocus();
            return;
        }
        dialog.dismiss();
        String query = queryField.getText().toString();
        String email = emailField.getText().toString();
        // The source must be a FeedbackPresenterHolder, or the cast throws.
        FeedbackPresenterHolder presenterHolder = (FeedbackPresenterHolder) feedbackSource;
        // Progress shows only while the host activity is not finishing and a progress dialog
        // exists. The request is sent in either case.
        if (!((Activity) presenterHolder.fragment.context).isFinishing() && presenterHolder.fragment.progressDialog != null) {
            presenterHolder.fragment.progressDialog.setMessage(presenterHolder.fragment.context.getResources().getString(R.string.please_wait));
            presenterHolder.fragment.progressDialog.show();
        }
        // The result goes to FeedbackCallback, which holds the presenter holder.
        ApplicationClass.getContentRepository().submitFeedback(presenterHolder.fragment.activity,
                new AppFeedback(query, BaseApplication.getAndroidId(presenterHolder.fragment.activity), email), new FeedbackCallback(presenterHolder));
    }
}

/*
 * Receives the feedback submission result for ContactUsActivity, and every outcome hides the
 * progress that ContactUsCallbacks showed before sending.
 */
package app.ui.callbacks;

import listener.FeedbackLoadListener;
import cricket.dreamteamcricket11.app.Activity.UserModule.ContactUsActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.AppFeedback;

public class FeedbackCallbacks implements FeedbackLoadListener {
    public final ContactUsActivity activity;

    public FeedbackCallbacks(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String message, final boolean isFatal) {
        this.activity.hideProgress();
        // Unlike success, an error leaves the contact screen open.
        this.activity.showMessageDialog(message, isFatal);
    }

    @Override
    public void onComplete() {
        this.activity.hideProgress();
    }

    @Override
    public void onSuccess(final String message, Object obj) {
        AppFeedback appFeedback = (AppFeedback) obj;
        this.activity.hideProgress();
        // The server's message is shown to the user first, and only then is the screen closed
        // through onBackPressed.
        this.activity.showErrorMessage(message);
        this.activity.onBackPressed();
    }
}

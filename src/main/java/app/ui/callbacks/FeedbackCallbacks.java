package app.ui.callbacks;

import listener.FeedbackLoadListener;
import cricket.dreamteamcricket11.app.Activity.UserModule.ContactUsActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.AppFeedback;

/**
 * Every outcome hides the progress indicator that ContactUsCallbacks showed before sending.
 */
public class FeedbackCallbacks implements FeedbackLoadListener {
    public final ContactUsActivity activity;

    public FeedbackCallbacks(ContactUsActivity contactUsActivity) {
        this.activity = contactUsActivity;
    }

    @Override
    public void onError(final String str, final boolean isFatal) {
        this.activity.hideProgress();
        this.activity.showMessageDialog(str, isFatal);
    }

    @Override
    public void onComplete() {
        this.activity.hideProgress();
    }

    @Override
    public void onSuccess(final String str, Object obj) {
        AppFeedback appFeedback = (AppFeedback) obj;
        this.activity.hideProgress();
        // The success text is shown before onBackPressed leaves the screen.
        this.activity.showErrorMessage(str);
        this.activity.onBackPressed();
    }
}

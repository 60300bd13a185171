/*
 * One object serves ContactUsActivity in two roles, and kind selects the behaviour in each. As a
 * banner callback it stores the loaded ad view in the activity's top slot for kind 0, or in the
 * bottom slot for any other kind. As an action listener it opens an email chooser for kind 2, and
 * for any other kind it shows progress and submits feedback. The submission result comes back
 * through FeedbackCallbacks, which hides the progress shown here on each of its outcomes.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;

import listeners.ActionListener;
import ads.AdManager;
import app.core.BaseApplication;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.ContactUsActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.AppFeedback;

public final class ContactUsCallbacks implements AdManager.BannerCallback, ActionListener {
    public final ContactUsActivity activity;
    /**
     * Fixed at construction, and read by both switch statements below; the two callbacks interpret
     * the same value differently.
     */
    public final int kind;

    public ContactUsCallbacks(ContactUsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // ads.AdManager.BannerCallback
    public final void onBannerLoaded(MaxAdView maxAdView) {
        switch (this.kind) {
            case 0:
                this.activity.topAdView = maxAdView;
                return;
            default:
                this.activity.bottomAdView = maxAdView;
                return;
        }
    }

    @Override // listeners.ActionListener
    public final void onComplete() {
        switch (this.kind) {
            case 2:
                TextView textView = activity.emailView;
                // A missing emailView gives an empty mailto address instead of a
                // NullPointerException.
                String email = textView != null ? textView.getText().toString() : "";
                final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                // The chooser lets the user pick which mail app handles the mailto intent, with
                // empty subject and body.
                activity.startActivity(Intent.createChooser(intent, "Send email..."));
                return;
            default:
                // Progress is shown before the request starts. FeedbackCallbacks hides it on
                // error, on complete and on success.
                activity.showProgress();
                ApplicationClass.getContentRepository().submitFeedback(activity.activity, new AppFeedback(activity.getText(activity.queryInput), BaseApplication.getAndroidId(activity.activity), activity.getText(activity.emailInput)), new FeedbackCallbacks(activity));
                return;
        }
    }
}

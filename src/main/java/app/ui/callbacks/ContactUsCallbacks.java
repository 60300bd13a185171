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
    public final int kind;

    public ContactUsCallbacks(ContactUsActivity contactUsActivity, int i) {
        this.kind = i;
        this.activity = contactUsActivity;
    }

    @Override // ads.AdManager.BannerCallback
    public final void onBannerLoaded(MaxAdView maxAdView) {
        // kind 0 stores the banner as the top ad, and any other value stores it as the bottom ad.
        int i = this.kind;
        ContactUsActivity contactUsActivity = this.activity;
        switch (i) {
            case 0:
                contactUsActivity.topAdView = maxAdView;
                return;
            default:
                contactUsActivity.bottomAdView = maxAdView;
                return;
        }
    }

    @Override // listeners.ActionListener
    public final void onComplete() {
        // kind 2 opens an email chooser, and any other value sends the feedback form.
        switch (this.kind) {
            case 2:
                ContactUsActivity activity = this.activity;
                TextView textView = activity.emailView;
                // A null email view gives an empty recipient instead of throwing.
                String charSequence = textView != null ? textView.getText().toString() : "";
                // SENDTO with a mailto URI limits the chooser to apps that handle email.
                final Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", charSequence, null));
                intent.putExtra("android.intent.extra.SUBJECT", "");
                intent.putExtra("android.intent.extra.TEXT", "");
                activity.startActivity(Intent.createChooser(intent, "Send email..."));
                return;
            default:
                ContactUsActivity contactUsActivity = this.activity;
                int flag = ContactUsActivity.DEFAULT_FLAG;
                // Progress is shown before the request starts. FeedbackCallbacks hides it on
                // error, on finish and on success.
                contactUsActivity.showProgress();
                ApplicationClass.getSessionHelper().submitFeedback(contactUsActivity.activity, new AppFeedback(contactUsActivity.getText(contactUsActivity.queryInput), BaseApplication.getAndroidId(contactUsActivity.activity), contactUsActivity.getText(contactUsActivity.emailInput)), new FeedbackCallbacks(contactUsActivity));
                return;
        }
    }
}

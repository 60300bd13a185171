/*
 * Presents the dashboard's "more" menu. bindViews finds the action bar views and the menu rows,
 * setupViews registers those same fields through the base class's setClickEvent, and onClickView
 * picks an action by comparing the clicked view's reference against each field. Depending on the
 * row, a click switches tabs, logs out or opens the store page through the hosting
 * DashboardActivity, starts another screen, opens the contact or language dialog, or shares a
 * banner image with a promotional message. Each cast of context assumes the host activity is a
 * DashboardActivity and throws ClassCastException otherwise.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import ads.CustomDialogs;
import ads.DismissListener;
import ads.FeedbackSubmitListener;
import app.base.BaseFragment;
import contact.EmailDialogClickListener;
import effects.ClickAnimator;

import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.FAQActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.PrivacyPolicyActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.StoryListActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import cricket.dreamteamcricket11.app.R;

import java.io.File;
import java.io.FileOutputStream;

public class DashboardMoreFragment extends BaseFragment {

    /**
     * Tab index that the back icon selects on DashboardActivity; the prediction row selects index
     * 1 instead.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    public ImageView backIcon, settingsIcon;
    public TextView titleText;
    /**
     * Menu rows matched by reference in onClickView; a row reacts only if bindViews found it and
     * setupViews registered it.
     */
    public LinearLayout predictionMatchesItem, featuredVideosItem,
            featuredStoryItem, tipsItem, faqItem, contactUsItem,
            privacyPolicyItem, changeLanguageItem, shareItem,
            rateUsItem, feedbackItem, logoutItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard_more;
    }

    @Override
    public void onClickView(View view) {
        if (view == backIcon) {
            ((DashboardActivity) context).selectTab(DEFAULT_TAB_INDEX);
        } else if (view == shareItem) {
            // The text joins the app_name string resource with a store link for a fixed package
            // id, so renaming the app's resource changes the wording but not the link.
            String textMessage = "Hello Dear Cricket Lovers,\n\n" +
                    "Please download this great application " + activity.getResources().getString(R.string.app_name) +
                    " to get accurate match prediction data and real time match updates with live score data and commentary on the go.\n" +
                    "https://play.google.com/store/apps/details?id=" + "cricket.dreamteamcricket11.app";

            // The banner is decoded from the bundled drawable again on every share rather than
            // kept in memory.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.banner_image);
            try {
                // The banner image is shared together with the text through the app's FileProvider
                File file = new File(context.getExternalCacheDir(), File.separator + "banner.jpg");
                FileOutputStream outputStream = new FileOutputStream(file);
                // Quality 100 is the top of JPEG's 0 to 100 scale, giving the largest and least
                // compressed file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                // Makes the file readable by every app, on top of the URI read grant added below.
                file.setReadable(true, false);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // setFlags replaces all existing flags, so it has to run before the addFlags call
                // below or the read grant would be cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The authority must match a FileProvider declared for this app and the file must
                // lie under its configured paths; otherwise getUriForFile throws
                // IllegalArgumentException, which the catch below absorbs.
                Uri photoURI = FileProvider.getUriForFile(context, "cricket.dreamteamcricket11.app.provider", file);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, textMessage);
                intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                // Lets the receiving app open the content URI without holding any storage
                // permission of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // This second setType replaces "text/plain", so the chooser lists apps that accept
                // image/jpg; the message still travels as EXTRA_TEXT.
                intent.setType("image/jpg");
                context.startActivity(Intent.createChooser(intent, "Share via"));
            } catch (Exception e) {
                // Any failure while writing or sharing only prints the stack trace; the user sees
                // neither a chooser nor an error message.
                e.printStackTrace();
            }
        } else if (view == backIcon) {
            ((DashboardActivity) context).selectTab(DEFAULT_TAB_INDEX);
        } else if (view == predictionMatchesItem) {
            ((DashboardActivity) context).selectTab(1);
        } else if (view == featuredVideosItem) {
            Intent intent = new Intent(context, FeaturedVideosListActivity.class);
            startActivity(intent);
        } else if (view == featuredStoryItem) {
            Intent intent = new Intent(context, StoryListActivity.class);
            startActivity(intent);
        } else if (view == tipsItem) {
            // Tips reuse FAQActivity, told apart from the FAQ row only by the boolean isTips
            // extra.
            context.startActivity(new Intent(context, FAQActivity.class)
                    .putExtra("isTips", true));
        } else if (view == faqItem) {
            context.startActivity(new Intent(context, FAQActivity.class));
        } else if (view == contactUsItem) {
            // One holder wraps this fragment and is shared by the email and submit listeners set
            // up below.
            FeedbackPresenterHolder presenterHolder = new FeedbackPresenterHolder(DashboardMoreFragment.this);
            AlertDialog contactDialog;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent because the AlertDialog provides the container once setView
            // is called.
            View dialogView = layoutInflater.inflate(R.layout.custom_home_popup_menu, null);
            ImageView imageView;
            TextView tvCompEmail;
            EditText etQuery, etEmail;
            Button btnSubmit;
            imageView = dialogView.findViewById(R.id.CustomContactUsPopup_ivCloseBtn);
            tvCompEmail = dialogView.findViewById(R.id.CustomContactUsPopup_tvCompEmail);
            etQuery = dialogView.findViewById(R.id.CustomContactUsPopup_etQuery);
            etEmail = dialogView.findViewById(R.id.CustomContactUsPopup_etEmail);
            btnSubmit = dialogView.findViewById(R.id.CustomContactUsPopup_btnSubmit);
            builder.setView(dialogView);
            // Back presses and outside taps don't close this dialog, so it closes only through the
            // listeners attached below.
            builder.setCancelable(false);
            contactDialog = builder.create();
            // A transparent window background lets the popup layout's own background show through.
            contactDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            contactDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationBottomOpen;
            contactDialog.getWindow().setGravity(Gravity.BOTTOM);
            contactDialog.show();
            // The width is set after show, once the dialog window exists, so the popup spans the
            // full screen width at the bottom.
            contactDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            ClickAnimator.getInstance().setClickListener(tvCompEmail, true, 3f,
                    new EmailDialogClickListener(contactDialog, presenterHolder, tvCompEmail));
            ClickAnimator.getInstance().setClickListener(btnSubmit, true, 3f,
                    new FeedbackSubmitListener(etQuery, context, contactDialog, presenterHolder, etEmail));
            // The close image dismisses the dialog through DismissListener.
            ClickAnimator.getInstance().setClickListener(imageView, true, 3f, new DismissListener(contactDialog, 1));
        } else if (view == privacyPolicyItem) {
            Intent intent = new Intent(context, PrivacyPolicyActivity.class);
            context.startActivity(intent);
        } else if (view == changeLanguageItem) {
            // LanguageChangeCallback is built around this fragment and handed to the shared
            // language dialog.
            CustomDialogs.showLanguageDialog(activity, new LanguageChangeCallback(this));
        } else if (view == rateUsItem) {
            ((DashboardActivity) context).openPlayStore("cricket.dreamteamcricket11.app");
        } else if (view == feedbackItem) {
            // The feedback row only shows the message held in the feature_under_implementation
            // string.
            showErrorMessage(context.getResources().getString(R.string.feature_under_implementation));
        } else if (view == logoutItem) {
            ((DashboardActivity) context).logout();
        }
    }

    @Override
    public void setupViews() {
        // Each field passed here must already be set by bindViews, because setClickEvent receives
        // the references directly.
        setClickEvent(backIcon);
        setClickEvent(predictionMatchesItem);
        setClickEvent(featuredVideosItem);
        setClickEvent(featuredStoryItem);
        setClickEvent(tipsItem);
        setClickEvent(faqItem);
        setClickEvent(contactUsItem);
        setClickEvent(privacyPolicyItem);
        setClickEvent(shareItem);
        setClickEvent(changeLanguageItem);
        setClickEvent(rateUsItem);
        setClickEvent(feedbackItem);
        setClickEvent(settingsIcon);
        setClickEvent(logoutItem);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindViews(View view, Bundle savedInstanceState) {
        backIcon = view.findViewById(R.id.ActionBar_ivLeftIcon);
        titleText = view.findViewById(R.id.ActionBar_tvTitle);
        settingsIcon = view.findViewById(R.id.ActionBar_ivRightIcon);
        // The right action bar icon is hidden on this screen; the image set next appears only if
        // the icon is made visible again.
        settingsIcon.setVisibility(View.GONE);
        settingsIcon.setImageResource(R.drawable.ic_settings_white);

        predictionMatchesItem = view.findViewById(R.id.DashboardMore_llPredictionMatches);
        featuredVideosItem = view.findViewById(R.id.DashboardMore_llFeaturedVideos);
        featuredStoryItem = view.findViewById(R.id.DashboardMore_llFeaturedStory);
        tipsItem = view.findViewById(R.id.DashboardMore_llTips);
        faqItem = view.findViewById(R.id.DashboardMore_llFAQ);
        contactUsItem = view.findViewById(R.id.DashboardMore_llContactUs);
        privacyPolicyItem = view.findViewById(R.id.DashboardMore_llPrivacyPolicy);
        changeLanguageItem = view.findViewById(R.id.DashboardMore_llChangeLanguage);
        shareItem = view.findViewById(R.id.DashboardMore_llShare);
        rateUsItem = view.findViewById(R.id.DashboardMore_llRateUs);
        feedbackItem = view.findViewById(R.id.DashboardMore_llFeedback);
        logoutItem = view.findViewById(R.id.DashboardMore_llLogout);

        // The title comes from the "more" string resource; SetTextI18n lint is suppressed for this
        // method.
        titleText.setText(context.getResources().getString(R.string.more));
    }
}

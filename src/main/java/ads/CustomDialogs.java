/*
 * Builds two centered AlertDialogs from layouts, a language picker and a player details card. Both
 * dialogs use a transparent window background and the up-to-down animation. After show(), both are
 * sized to 95% of the activity's visible width with wrap-content height. Clicks are wired through
 * BaseApplication's click animator to small listener classes: DismissListener closes a dialog,
 * ToggleVisibilityListener moves the selection marker, and ConfirmLanguageListener receives the
 * caller's LanguageSelectListener.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;


import app.core.BaseApplication;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityPlayerModel;
import cricket.dreamteamcricket11.app.R;

import listeners.ConfirmLanguageListener;

public class CustomDialogs extends app.ui.DialogHelper {

    public interface LanguageSelectListener {
        void onLanguageSelected(String languageCode);
    }

    /**
     * Has no methods; FeedbackSubmitListener casts it to FeedbackPresenterHolder to reach the
     * fragment behind it.
     */
    public interface FeedbackSource {
    }

    /**
     * Run by DismissAndCallbackListener right after it dismisses a dialog.
     */
    public interface DismissCallback {
        void handleAction();
    }

    public static void showLanguageDialog(Activity activity, LanguageSelectListener listener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_dialog_change_language, null, false);
        // The flag is stored as soon as the dialog is built, so closing it without confirming
        // still counts as shown.
        ApplicationClass.getPreferenceManager().putBoolean("isFirstTimePopupShown", true);

        ImageView close = view.findViewById(R.id.CustomDialogLanguage_ivClose);
        ImageView iconEng = view.findViewById(R.id.CustomDialogLanguage_ivIconEng);
        ImageView iconEngSelected = view.findViewById(R.id.CustomDialogLanguage_ivIconEngSelected);
        ImageView iconHin = view.findViewById(R.id.CustomDialogLanguage_ivIconHin);
        ImageView iconHinSelected = view.findViewById(R.id.CustomDialogLanguage_ivIconHinSelected);
        TextView btnConfirm = view.findViewById(R.id.CustomDialogLanguage_tvBtnConfirm);

        // Opens with exactly one marker visible, taken from the stored preference: Hindi if
        // isHindiSelected, English otherwise.
        if (ApplicationClass.getPreferenceManager().isHindiSelected()) {
            iconHinSelected.setVisibility(View.VISIBLE);
            iconEngSelected.setVisibility(View.GONE);
        } else {
            iconHinSelected.setVisibility(View.GONE);
            iconEngSelected.setVisibility(View.VISIBLE);
        }

        builder.setView(view);
        builder.setCancelable(true);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
        dialog.show();

        // The visible frame excludes the system bars. For example, a frame 1080 px wide gives
        // (int)(1080 × 0.95) = 1025 px, because the cast truncates the fraction.
        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        int width = (int) (displayRectangle.width() * 0.949999988079071);
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);

        // The close icon only dismisses; DismissListener does the same thing for every mode.
        BaseApplication.getClickAnimator().setClickListener(close, true, new DismissListener(dialog, 0));
        // Mode 0 shows the English marker and hides the Hindi one; mode 1 falls to the default
        // branch and does the reverse.
        BaseApplication.getClickAnimator().setClickListener(iconEng, true, new ToggleVisibilityListener(iconEngSelected, iconHinSelected, 0));
        BaseApplication.getClickAnimator().setClickListener(iconHin, true, new ToggleVisibilityListener(iconEngSelected, iconHinSelected, 1));
        // The Hindi marker is passed along because its visibility is the only record here of which
        // language is chosen.
        BaseApplication.getClickAnimator().setClickListener(btnConfirm, true, new ConfirmLanguageListener(dialog, activity, iconHinSelected, listener));
    }

    /**
     * Fills the player layout from the model and shows it; it closes through the dismiss text view
     * or, since it is cancelable, the back key.
     */
    public static void showPlayerDetails(Activity activity, EntityPlayerModel entityPlayerModel) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_dialog_player_details, null, false);

        TextView title = view.findViewById(R.id.CustomPlayerDetails_tvTitle);
        TextView tvDismiss = view.findViewById(R.id.CustomPlayerDetails_tvDismissLayout);
        ShapeableImageView logoView = view.findViewById(R.id.CustomPlayerDetails_ivPlayerIcon);
        TextView playerName = view.findViewById(R.id.CustomPlayerDetails_tvPlayerName);
        TextView battingStyle = view.findViewById(R.id.CustomPlayerDetails_tvPlayerBattingStyle);
        TextView bowlingStyle = view.findViewById(R.id.CustomPlayerDetails_tvPlayerBowlingStyle);
        TextView playerStyle = view.findViewById(R.id.CustomPlayerDetails_tvPlayerStyle);
        TextView playerDob = view.findViewById(R.id.CustomPlayerDetails_tvPlayerDOB);

        // getLogoUrl() must not return null; an empty URL skips Picasso and leaves the image view
        // as inflated.
        if (!entityPlayerModel.getLogoUrl().isEmpty()) {
            Picasso.get().load(entityPlayerModel.getLogoUrl()).into(logoView, null);
        }

        String playerTitle = entityPlayerModel.getTitle();
        // Only the header is guarded against a null title; the name field gets the raw value.
        title.setText(playerTitle == null ? "" : playerTitle);
        playerName.setText(entityPlayerModel.getTitle());
        battingStyle.setText(entityPlayerModel.getBattingStyle());
        bowlingStyle.setText(entityPlayerModel.getBowlingStyle());
        playerStyle.setText(entityPlayerModel.getPlayerTypeString());
        playerDob.setText(entityPlayerModel.getBirthdate("dd-MM-yyyy"));
        builder.setView(view);
        builder.setCancelable(true);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
        dialog.show();

        Rect rect = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int width = (int) (rect.width() * 0.949999988079071);
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);

        // Mode 2 falls to DismissListener's default branch, which also only dismisses.
        BaseApplication.getClickAnimator().setClickListener(tvDismiss, true, new DismissListener(dialog, 2));
    }
}

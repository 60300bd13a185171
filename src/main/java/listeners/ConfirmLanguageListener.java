package listeners;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import ads.CustomDialogs;
import app.core.BaseApplication;
import handlers.ClickHandler;
import localization.LocaleHelper;

/**
 * The language dialog's confirm button: the checked language ("hi" when the Hindi mark shows,
 * else "en") is applied as the locale, the dialog closes and the listener gets the code.
 */
public final class ConfirmLanguageListener implements ClickHandler.ClickEnabledListener {
    public final AlertDialog dialog;
    public final Activity activity;
    public final ImageView hindiSelected;
    public final CustomDialogs.LanguageSelectListener listener;

    public ConfirmLanguageListener(AlertDialog dialog, Activity activity, ImageView hindiSelected,
                                   CustomDialogs.LanguageSelectListener listener) {
        this.dialog = dialog;
        this.activity = activity;
        this.hindiSelected = hindiSelected;
        this.listener = listener;
    }

    @Override
    public void onClickEnabled(View v) {
        boolean hindi = hindiSelected.getVisibility() == View.VISIBLE;
        LocaleHelper.setLocale(BaseApplication.supportedLocales.get(hindi ? 1 : 0));
        dialog.dismiss();
        listener.onLanguageSelected(hindi ? "hi" : "en");
    }
}

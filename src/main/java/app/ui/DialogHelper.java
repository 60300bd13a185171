/*
 * Builds two dialogs from custom layouts: one reports lost connectivity and lets the host reload,
 * and the other shows a network request's URL, headers, method and body and asks the user to send
 * or stop it. Both give the window a transparent background and the same enter animation. Each
 * wires its buttons to small listener classes whose constructor form selects the action. The
 * request dialog hands the decision back through RequestCallback, which either receives the call
 * to run or learns that it was cancelled.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.AppConstants;
import app.core.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Call;

import com.torletor.core_android_framework.Models.DataModel;

import cricket.dreamteamcricket11.app.R;

import java.util.Objects;

/**
 * Creates dialogs with static methods.
 */

public class DialogHelper {
    
    /**
     * Returns the dialog without showing it, so the caller shows it; the host must be a
     * BaseActivity, because the reload listener casts it to one.
     */
    public static AlertDialog createConnectivityDialog(Context context, final ConnectivityDialogHost host) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View customView = layoutInflater.inflate(R.layout.custom_internet_connectivity_failled_dialog, null, false);
        ImageView customDialogCancel = customView.findViewById(R.id.custom_internetCConnectivityDialog_iv_BtnClose);
        ImageView customDialogImage = customView.findViewById(R.id.custom_internetCConnectivityDialog_ivIcon);
        ImageView customDialogReload = customView.findViewById(R.id.custom_internetCConnectivityDialog_iv_BtnReload);

        builder.setView(customView);

        // A value of zero or less keeps the icon from the layout; a positive resource id replaces
        // it.
        if (AppConstants.connectivityDialogImage > 0)
            customDialogImage.setImageResource(AppConstants.connectivityDialogImage);

        AlertDialog dialog = builder.create();

        // The transparent background lets the custom layout's own shape show in place of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;

        customDialogCancel.setOnClickListener(new ConnectivityDialogClickListener(dialog,0));
        customDialogReload.setOnClickListener(new ConnectivityDialogClickListener(dialog,1));
        // Replaces the listener set just above
        customDialogReload.setOnClickListener(new ConnectivityDialogClickListener(host));

        return dialog;
    }
    
    @SuppressLint("")
    public static <T> void showJsonDialog(
            final Activity activity,
            boolean userConfirmRequired,
            final Call<DataModel> request,
            final T payload,
            final RequestCallback<T> callbacks) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View customView = inflater.inflate(R.layout.custom_json_view, null, false);

        TextView customDialogTitle = customView.findViewById(R.id.CustomJSONView_tvTitle);
        ImageView customDialogCopyButton = customView.findViewById(R.id.CustomJSONView_ivCopy);
        ImageView customDialogShareButton = customView.findViewById(R.id.CustomJSONView_ivShare);
        TextView customDialogJsonData = customView.findViewById(R.id.CustomJSONView_tvJsonData);
        TextView customDialogStopRequestButton = customView.findViewById(R.id.CustomJSONView_tvBtnStopRequest);
        TextView customDialogPositiveButton = customView.findViewById(R.id.CustomAlertDialog_tvPositiveBtn);

        builder.setView(customView);
        // Back presses and taps outside cannot close the dialog, so the user leaves it through the
        // stop or positive button.
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;

        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // Width is 95% of the visible display frame, for example 1026 pixels for a 1080-pixel-wide
        // frame, and height wraps the content.
        int dialogWidth = (int) (displayRectangle.width() * 0.95);

        dialog.getWindow().setLayout(dialogWidth, (ViewGroup.LayoutParams.WRAP_CONTENT));

        // Url, method and headers are read from the underlying OkHttp request, which does not
        // execute the call.
        String urlData = request.request().url().toString();
        String httpMethodData = request.request().method().toUpperCase();
        String headersData = request.request().headers().toString();

        customDialogTitle.setText("JSON Data View");

        final Gson gsonParser = new GsonBuilder().setPrettyPrinting().create();
        // The payload is pretty-printed with Gson; a null payload shows the literal text Null Body
        // instead.
        String bodyData = payload != null ? gsonParser.toJson(payload) : "Null Body";

        final String jsonText = "Url: " + urlData + "\n\n"
                + "Headers: " + headersData + "\n\n"
                + "HTTP Method: " + httpMethodData + "\n\n"
                + "Body: " + bodyData + "\n\n";

        customDialogJsonData.setText(jsonText);

        /*CopyToClipboard*/
        BaseApplication.getClickAnimator().setClickListener(customDialogCopyButton, true, 3.0F, new JsonCopyShareListener(activity, customDialogJsonData));

        /*ShareData*/
        BaseApplication.getClickAnimator().setClickListener(customDialogShareButton, true, 3.0F, new JsonCopyShareListener(customDialogJsonData, activity));


        /*Stop Request*/
        BaseApplication.getClickAnimator().setClickListener(customDialogStopRequestButton, true, 3.0F,
                new JsonRequestClickListener(dialog, request, callbacks, payload));

        // The positive button dismisses the dialog and passes the request to onConfirm, while the
        // stop button set up just above cancels the call and reports through onStopped.
        BaseApplication.getClickAnimator().setClickListener(customDialogPositiveButton, true, 3.0F,
                new JsonRequestClickListener(dialog, callbacks, request, payload));

        /*ShowAlertMessage*/
        if (!userConfirmRequired) {
            // Without confirmation the callback runs at once and the dialog is never shown,
            // although its listeners were still built.
            callbacks.onConfirm(request, payload);
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface DismissAction {
    }

    /**
     * Marker type with no methods; the reload listener treats the host as a BaseActivity.
     */
    public interface ConnectivityDialogHost {

    }

    public interface RequestCallback<T> {

        /**
         * Receives the call to execute, either directly when no confirmation is required or after
         * the positive button.
         */
        void onConfirm(Call<DataModel> request, T payload);

        /**
         * Called after the dialog is dismissed and the call cancelled, with a message saying the
         * user stopped it.
         */
        void onStopped(T payload, String message);
    }

}

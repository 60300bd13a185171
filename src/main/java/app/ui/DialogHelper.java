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
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import retrofit2.Call;

import com.torletor.core_android_framework.Models.DataModel;

import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * Creates dialogs with static methods.
 */

public class DialogHelper {
    
    public static AlertDialog createConnectivityDialog(Context container, final JsonDialogAction action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(container);
        LayoutInflater layoutInflater = (LayoutInflater) container.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View customView = layoutInflater.inflate(R.layout.custom_internet_connectivity_failled_dialog, null, false);
        ImageView customDialogCancel = customView.findViewById(R.id.custom_internetCConnectivityDialog_iv_BtnClose);
        ImageView customDialogImage = customView.findViewById(R.id.custom_internetCConnectivityDialog_ivIcon);
        ImageView customDialogReload = customView.findViewById(R.id.custom_internetCConnectivityDialog_iv_BtnReload);

        builder.setView(customView);

        if (AppConstants.defaultSelection > 0)
            customDialogImage.setImageResource(AppConstants.defaultSelection);

        AlertDialog m = builder.create();

        m.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        m.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;

        customDialogCancel.setOnClickListener(new ConnectivityDialogClickListener(m,0));
        customDialogReload.setOnClickListener(new ConnectivityDialogClickListener(m,1));
        // Replaces the listener set just above
        customDialogReload.setOnClickListener(new ConnectivityDialogClickListener(action));

        return m;
    }
    
    @SuppressLint("")
    public static <T> void showJsonDialog(
            final Activity activity,
            boolean userConfirmRequired,
            final Call<DataModel> request,
            final T payload,
            final RequestCallback<T> callbacks) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View customView = inflater.inflate(R.layout.custom_json_view, null, false);

        TextView customDialogTitle = customView.findViewById(R.id.CustomJSONView_tvTitle);
        ImageView customDialogCopyButton = customView.findViewById(R.id.CustomJSONView_ivCopy);
        ImageView customDialogShareButton = customView.findViewById(R.id.CustomJSONView_ivShare);
        TextView customDialogJsonData = customView.findViewById(R.id.CustomJSONView_tvJsonData);
        TextView customDialogStopRequestButton = customView.findViewById(R.id.CustomJSONView_tvBtnStopRequest);
        TextView customDialogPositiveButton = customView.findViewById(R.id.CustomAlertDialog_tvPositiveBtn);

        b.setView(customView);
        b.setCancelable(false);

        final AlertDialog d = b.create();

        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        d.getWindow().setGravity(Gravity.CENTER);
        d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;

        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        int dialogWidth = (int) (displayRectangle.width() * 0.95);
        int dialogHeight = (int) (displayRectangle.height());

        d.getWindow().setLayout(dialogWidth, (ViewGroup.LayoutParams.WRAP_CONTENT));

        String urlData = request.request().url().toString();
        String httpMethodData = request.request().method().toUpperCase().toString();
        String headersData = request.request().headers().toString();

        customDialogTitle.setText("JSON Data View");

        Excluder jsonFormat = Excluder.DEFAULT;
        LongSerializationPolicy escaper = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingStrategy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<TypeAdapterFactory> factories = new ArrayList<>();
        ArrayList<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
        ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        final Gson gsonParser = new GsonBuilder().setPrettyPrinting().create();
        String bodyData = payload != null ? gsonParser.toJson(payload) : "Null Body";

        final String jsonText = "Url: " + urlData + "\n\n"
                + "Headers: " + headersData + "\n\n"
                + "HTTP Method: " + httpMethodData + "\n\n"
                + "Body: " + bodyData + "\n\n";

        customDialogJsonData.setText(jsonText);

        /*CopyToClipboard*/
        BaseApplication.getHelper().setClickListener(customDialogCopyButton, true, 3.0F, new JsonCopyShareListener(activity, customDialogJsonData));

        /*ShareData*/
        BaseApplication.getHelper().setClickListener(customDialogShareButton, true, 3.0F, new JsonCopyShareListener(customDialogJsonData, activity));


        /*Stop Request*/
        BaseApplication.getHelper().setClickListener(customDialogStopRequestButton, true, 3.0F,
                new JsonRequestClickListener(d, request, callbacks, payload));

        BaseApplication.getHelper().setClickListener(customDialogPositiveButton, true, 3.0F,
                new JsonRequestClickListener(d, callbacks, request, payload));

        /*ShowAlertMessage*/
        if (!userConfirmRequired) {
            callbacks.onConfirm(request, payload);
        } else if (!d.isShowing()) {
            d.show();
        }
    }

    public interface DismissAction {
    }

    public interface JsonDialogAction {

    }

    public interface RequestCallback<T> {

        void onConfirm(Call<DataModel> request, T payload);

        void onStopped(T payload, String message);
    }

}

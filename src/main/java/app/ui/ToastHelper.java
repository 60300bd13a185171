package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.UiUtils;

import cricket.dreamteamcricket11.app.R;

import java.util.Objects;

public class ToastHelper {

    public static ToastHelper instance;

    public static ToastHelper getInstance() {
        if (instance == null)
            instance = new ToastHelper();
        return instance;
    }

    public void showToast(Activity activity, String toastMessage, boolean isWarning_White, boolean isWarning_Red) {
        if (isWarning_Red)
            isWarning_White = false;
        else if (isWarning_White)
            isWarning_Red = false;


        View layout = activity.getLayoutInflater().inflate(R.layout.custom_toast, activity.findViewById(R.id.CustomToast_rlRootView));
        RelativeLayout rlRootView = layout.findViewById(R.id.CustomToast_rlRootView);
        TextView tvMessage = layout.findViewById(R.id.CustomToast_tvMsg);
        ImageView ivIcon = layout.findViewById(R.id.CustomToast_ivWarning);
        Button btnClose = layout.findViewById(R.id.CustomToast_btnButton);

        tvMessage.setTextColor(Color.WHITE);
        rlRootView.setBackgroundColor(Color.parseColor("#323232"));
        ivIcon.setVisibility(View.GONE);
        btnClose.setVisibility(View.GONE);

        Objects.requireNonNull(UiUtils.getInstance());

        tvMessage.setText(toastMessage == null ? "" : toastMessage);

        if (isWarning_Red) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.drawable.ic_warning);
        }

        if (isWarning_White) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.drawable.ic_warning_white);
            rlRootView.setBackgroundColor(Color.parseColor("#2E7D32"));
        }

        if (isWarning_White) {
            activity.onBackPressed();
        }

        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setView(layout);

        Objects.requireNonNull(UiUtils.getInstance());
        if (!(toastMessage == null ? "" : toastMessage).trim().isEmpty())
            toast.show();
    }
}

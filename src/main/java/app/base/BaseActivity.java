/*
 * Supplies the shared lifecycle for screens. onCreate calls setupView, which builds the
 * connectivity and progress dialogs, inflates the subclass layout and wires the optional
 * swipe-refresh view. It then calls init and onViewReady in that order and shows the connectivity
 * dialog when offline. A NetworkReceiver is registered on each resume and unregistered on pause.
 * Clicks registered through setClickEvent come back through onClickEnabled to the subclass's
 * handleClick. Activity results go to every fragment, while request code 139 for CALL_PHONE either
 * dials the pending number or shows a denial toast instead of reaching fragments.
 */
package app.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.LocaleChangerAppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.BaseApplication;
import handlers.ClickHandler;
import app.ui.ExitDialogClickListener;
import app.ui.DialogHelper;
import app.ui.ToastHelper;

import com.torletor.core_android_framework.NetworkCalls.NetworkReceiver;

import cricket.dreamteamcricket11.app.R;

import java.util.List;

/**
 * BaseActivity implements the basic functionality of all the acivities here.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        NetworkReceiver.ConnectivityListener,
        DialogHelper.ConnectivityDialogHost,
        ClickHandler.ClickEnabledListener {

    /**
     * Starts as this activity. After the layout is set, setupView replaces it and activity with
     * getActivityContext(), and every later dialog, toast and permission check uses that value.
     */
    public Context context = this;
    public Activity activity = this;

    /**
     * Connectivity dialog that setupView shows when offline; onResume rebuilds it only if it is
     * null.
     */
    public AlertDialog alertDialog;
    /**
     * Built in setupView as non-cancelable, so it is closed only through hideProgress.
     */
    public ProgressDialog progressDialog;
    /**
     * Created lazily in onResume with this activity as its listener, then registered on each
     * resume and unregistered on pause.
     */
    public NetworkReceiver networkReceiver;

    /**
     * Stays null when the layout has no matching view, because setupView swallows the lookup
     * failure.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    public LocaleChangerAppCompatDelegate appCompatDelegate;
    /**
     * Number waiting for the CALL_PHONE grant under request code 139; it is dialed in
     * onRequestPermissionsResult once permission is present.
     */
    public String pendingPhoneNumber = "";

    public boolean backPressedOnce = false;

    public BaseActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    /**
     * Toggles the JSON viewer with the volume keys while debugging is enabled.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();

        // Only with debug enabled are the volume keys captured. Both keys return true on press and
        // on release, so the volume never changes. Volume-up release turns the JSON viewer on and
        // volume-down press turns it off.
        if (BaseApplication.getPrefs().isDebugEnabled()){
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    if (action == KeyEvent.ACTION_UP && BaseApplication.getPrefs().isDebugEnabled()) {
                        BaseApplication
                                .getPrefs()
                                .getSharedPrefs()
                                .edit()
                                .putBoolean(BaseApplication.DebugPrefs.JSON_VIEWER_KEY, true)
                                .apply();
                        Toast.makeText(context, "JSON Viewer enabled", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (action == KeyEvent.ACTION_DOWN && BaseApplication.getPrefs().isDebugEnabled()) {
                        BaseApplication
                                .getPrefs()
                                .getSharedPrefs()
                                .edit()
                                .putBoolean(BaseApplication.DebugPrefs.JSON_VIEWER_KEY, false)
                                .apply();
                        Toast.makeText(context, "JSON Viewer disabled.", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                default:
                    return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }

    }


    public void setupView() {
        // Built while context still refers to this activity, before getActivityContext() is
        // consulted.
        alertDialog = DialogHelper.createConnectivityDialog(context, this);
        setContentView(getLayoutId());
        context = getActivityContext();
        activity = (Activity) getActivityContext();
        getSupportActionBar().hide();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // Any failure here, such as a missing or mismatched refresh view, is ignored. It leaves
        // swipeRefreshLayout null or unwired, so onRefresh never fires for such screens.
        try {
            swipeRefreshLayout = findViewById(getRefreshLayoutId());
            swipeRefreshLayout
                    .setOnRefreshListener(this);
        } catch (Exception e) {

        }

        // init runs before onViewReady, and both run after setContentView, so views can be looked
        // up in either.
        init();
        onViewReady();

        // Being offline at creation shows the connectivity dialog at once; a failure to show it is
        // only logged.
        if (!NetworkReceiver.isConnected(context)) {
            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // The default delegate is wrapped once and the same wrapper is returned afterwards.
        if (appCompatDelegate == null) {
            appCompatDelegate = new LocaleChangerAppCompatDelegate(super.getDelegate());
        }
        return appCompatDelegate;
    }

    /**
     * Must return an Activity, since setupView casts it and the progress and toast helpers cast
     * context as well.
     */
    public abstract Context getActivityContext();

    public abstract int getRefreshLayoutId();

    /**
     * Click callback from the click animator for views registered through setClickEvent; it passes
     * straight to the subclass's handleClick.
     */
    @Override
    public void onClickEnabled(View v) {
        handleClick(v);
    }

    /**
     * Builds a non-cancelable custom exit dialog. The positive button gives
     * ExitDialogClickListener kind 0 and the negative kind 1, both with an empty DismissAction.
     */
    public void showExitDialog() {
        Context context = this.context;
        String message = getString(R.string.are_you_sure_want_to_exit);
        DialogHelper.DismissAction dismissAction = new HomeDismissAction(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);


        View view = inflater.inflate(R.layout.custom_alert_dialog_new, null, false);



        ImageView ivIcon = view.findViewById(R.id.CustomAlertDialog_ivIcon);

        TextView tvMessage = view.findViewById(R.id.CustomAlertDialog_tvMessage);
        tvMessage.setText(message);

        LinearLayout llBtnPositive = view.findViewById(R.id.CustomAlertDialog_llPositiveBtn);
        TextView tvBtnPositive = view.findViewById(R.id.CustomAlertDialog_tvPositiveBtn);
        LinearLayout llBtnNegative = view.findViewById(R.id.CustomAlertDialog_llNegativeBtn);
        TextView tvBtnNegative = view.findViewById(R.id.CustomAlertDialog_tvNegativeBtn);


        ivIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_alert_primary));

        // Shows the negative button and gives the positive button a layout weight of 1.
        llBtnNegative.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBtnPositive.getLayoutParams();
        params.weight = 1.0f;
        llBtnPositive.setLayoutParams(params);


        // Get the device dimensions
        Rect displayRectangle = new Rect();
        // The dialog width is 85% of this window's visible frame, so a frame 1080 px wide gives
        // 918 px. The cast requires context to be an Activity.
        Window window = ((Activity) context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        // Calculate the desired width of the dialog
        int newWidth = (int) (displayRectangle.width() * 0.85f);


        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog
                .getWindow()
                .setBackgroundDrawableResource
                        (android.R.color.transparent);

        alertDialog.setCancelable(false);
        // Both the builder and the dialog are non-cancelable, so only the two buttons close it.
        // Gravity, animation and width are set on its window after show().
        alertDialog.show();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
        alertDialog.getWindow().setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);


        // Listeners are attached only after the dialog is created, because each one receives the
        // dialog instance it closes.
        BaseApplication.getClickAnimator().setClickListener(tvBtnPositive, true, 3.0f, new ExitDialogClickListener(dismissAction, alertDialog, 0));

        BaseApplication.getClickAnimator().setClickListener(tvBtnNegative, true, 3.0f, new ExitDialogClickListener(dismissAction, alertDialog, 1));
    }

    /**
     * Registers the view with the click animator at scale 3.0f, with this activity as listener, so
     * taps reach handleClick through onClickEnabled.
     */
    public void setClickEvent(final View view) {
        BaseApplication.getClickAnimator().setClickListener(view, true, 3.0f, this);
    }
    /**
     * Same registration as setClickEvent, but with scale 0.0f.
     */
    public void setClickEventWithoutScale(final View view) {
        BaseApplication.getClickAnimator().setClickListener(view, true, 0.0f, this);
    }
    public abstract int getLayoutId();

    public abstract void init();

    public abstract void handleClick(View view);

    @Override
    public void onResume() {
        // A dialog or receiver that is null is recreated here. The receiver is registered for
        // CONNECTIVITY_ACTION on every resume, matching the unregister in onPause.
        if (alertDialog == null) {
            alertDialog = DialogHelper.createConnectivityDialog(context, this);
        }
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver(this);
        }
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is normally already unregistered by onPause, so the exception that
        // unregisterReceiver throws in that case is caught and logged.
        try {
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any failure, such as a receiver that was never registered, is swallowed silently.
        try {
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After super, every fragment of the fragment manager also receives the result.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Null or empty text keeps the current message, and nothing happens while the activity is
     * finishing or there is no dialog.
     */
    public void updateProgressMessage(String text) {
        if (!((Activity) context).isFinishing()) {
            if (progressDialog != null) {
                if ((text == null ? "" : text).length() > 0) {
                    progressDialog.setMessage(text);
                }
            }
        }
    }

    /**
     * Resets the message to the please-wait string before showing, which undoes any text set
     * through updateProgressMessage.
     */
    public void showProgress() {
        if (!((Activity) context)
                .isFinishing()) {
            if (progressDialog != null) {
                progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
                progressDialog.show();
            }
        }
    }

    /**
     * Also resets the message, so the next show starts from the default text.
     */
    public void hideProgress() {
        if (!((Activity) context)
                .isFinishing()) {
            if (progressDialog != null) {
                progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Null or blank messages are dropped. success true passes (false, true) to the toast helper,
     * and false passes (true, false).
     */
    public void showMessageDialog(String message, boolean success) {
        if (!((Activity) context).isFinishing()) {
            if (!(message == null ? "" : message).trim().isEmpty()) {
                ToastHelper.getInstance().showToast(this, message, !success, success);
            }
        }
    }

    /**
     * Passes false for both flags, a combination showMessageDialog never produces.
     */
    public void showErrorMessage(String message) {
        if (!((Activity) context).isFinishing()) {
            if (!(message == null ? "" : message).trim().isEmpty()) {
                ToastHelper.getInstance().showToast(this, message, false, false);
            }
        }
    }

    /**
     * Returns an empty string for a null field rather than failing.
     */
    public String getText(EditText editText) {
        if (editText != null) {
            return editText.getText().toString();
        }
        return "";
    }

    public abstract void onViewReady();

    public void openPlayStore(String appPkg) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPkg)));
        }
    }

    @Override
    public void onRefresh() {
        // Stops the spinner before calling onRefreshComplete, so the subclass's reload runs
        // without the refresh indicator.
        swipeRefreshLayout.setRefreshing(false);
        onRefreshComplete();
    }

    public abstract void onRefreshComplete();

    /**
     * Applies the scaled click registration to each view in order; a null array throws.
     */
    public void setClickEvent(final View[] views) {
        for (View view : views) {
            setClickEvent(view);
        }
    }

    /**
     * The exit dialog's action: "Yes" leaves for the home screen and finishes this activity.
     */
    public static class HomeDismissAction implements DialogHelper.DismissAction {
        public final BaseActivity baseActivity;

        public HomeDismissAction(BaseActivity baseActivity) {
            this.baseActivity = baseActivity;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Result handling method for dangerous permissions
     *
     * @param requestCode  the requestCode for permission requests made
     * @param permissions  list of all the permissions requested in a request call
     * @param grantResults list of all the permission statuses for the permissions requested
     *                     in the same order as they were requested
     * @implNote Unless a pending call is handled or the call permission was denied, this method
     * passes the result on to the fragments attached to the activity
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //call pending permission result
        if (requestCode == 139) {

            // if permission is present dial number
            if (!(pendingPhoneNumber == null ? "" : pendingPhoneNumber).isEmpty() && hasCallPermission()) {
                String tempPhoneNumber = pendingPhoneNumber;
                // make call if permission is present
                if (!(tempPhoneNumber == null ? "" : tempPhoneNumber).trim().isEmpty()) {
                    // Example: a pendingPhoneNumber of " 12345 " with the permission granted opens
                    // the dialer on tel:12345.
                    String number = "tel:" + tempPhoneNumber.trim();
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse(number));
                    if (hasCallPermission()) {
                        context.startActivity(callIntent);
                    } else {
                        pendingPhoneNumber = tempPhoneNumber;
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 139);
                    }
                }
                // Returns even when the trimmed number was blank, so once a pending number exists
                // and permission is granted, fragments never see this result.
                return;
            }
        }

        // if requestCode is call permission and not authorized stop call
        if (requestCode == 139 && !hasCallPermission()) {
            // A denied 139 request shows this toast and is not forwarded. Any other code, or a
            // granted 139 with no pending number, goes to every fragment.
            showErrorMessage("Calling permission denied.");
        } else {
            // pass request status to child fragments
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Checks CALL_PHONE against context, so the answer reflects the current grant rather than the
     * grantResults array.
     */
    public final boolean hasCallPermission() {
        return context.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }


}

/*
 * Shared base for fragments. onCreateView takes context and activity from the container, inflates
 * getLayoutId(), then calls bindViews, builds a non-cancelable progress dialog and calls
 * setupViews, in that order. Clicks registered with setClickEvent return through onClickEnabled to
 * onClickView. The toast helpers skip blank messages and finishing activities, and request code
 * 139 either dials a pending number or reports a CALL_PHONE denial.
 */
package app.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.core.BaseApplication;
import handlers.ClickHandler;
import androidx.core.app.ActivityCompat;
import app.ui.ToastHelper;

import cricket.dreamteamcricket11.app.R;

/**
 * BaseFragment implements the basics of all the fragments in the project.
 */

public abstract class BaseFragment extends Fragment implements ClickHandler.ClickEnabledListener {
    /**
     * Null until onCreateView runs; every helper casts it to Activity, so calling them earlier
     * throws.
     */
    public Context context;
    public Activity activity;
    public ProgressDialog progressDialog;

    /**
     * Number waiting for the CALL_PHONE grant under request code 139.
     */
    public String pendingPhoneNumber = "";

    public BaseFragment() {

    }


    /**
     * success true passes (false, true) to the toast helper and false passes (true, false); blank
     * or null text is dropped.
     */
    public void showMessageDialog(String message, boolean success) {
        if (!((Activity) context).isFinishing()) {
            if (!(message == null ? "" : message).trim().isEmpty()) {
                ToastHelper.getInstance().showToast((Activity) context, message, !success, success);
            }
        }
    }

    public void showErrorMessage(String message) {
        if (!((Activity) context).isFinishing()) {
            if (!(message == null ? "" : message).trim().isEmpty()) {
                ToastHelper.getInstance().showToast((Activity) context, message, false, false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // container must be non-null here, since context is read from it.
        context = container.getContext();
        activity = (Activity) context;
        View view = inflater.inflate(getLayoutId(), container, false);
        // bindViews runs before the progress dialog exists, so it cannot rely on hideProgress;
        // setupViews runs afterwards and can.
        bindViews(view, savedInstanceState);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        setupViews();
        return view;
    }


    /**
     * Resets the message before dismissing, so the next use starts from the please-wait text.
     */
    public void hideProgress() {
        if (!((Activity) context).isFinishing()) {
            if (progressDialog != null) {
                progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Uses scale 3.0f with this fragment as listener, so taps arrive at onClickView.
     */
    public void setClickEvent(final View view) {
        BaseApplication.getClickAnimator().setClickListener(view, true, 3.0f, this);
    }

    @Override
    public void onClickEnabled(final View v) {
        onClickView(v);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        //call pending permission result
        if (requestCode == 139) {

            // if permission is present dial number
            if (!(pendingPhoneNumber == null ? "" : pendingPhoneNumber).isEmpty() && hasCallPermission()) {
                String tempPhoneNumber = pendingPhoneNumber;
                // make call if permission is present
                if (!(tempPhoneNumber == null ? "" : tempPhoneNumber).trim().isEmpty()) {
                    String number = "tel:" + tempPhoneNumber.trim();
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse(number));
                    if(hasCallPermission()) {
                        this.context.startActivity(callIntent);
                    }
                    else {
                        pendingPhoneNumber = tempPhoneNumber;
                        ActivityCompat.requestPermissions(this.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 139);
                    }
                }
                // Returns whether or not the trimmed number was blank.
                return;
            }
        }
        // if requestCode is call permission and not authorized stop call
        if (requestCode == 139 && !hasCallPermission()) {
            // A denial shows this toast; a grant with no pending number does nothing.
            showErrorMessage("Calling permission denied.");
        }
    }

    /**
     * Throws if called before onCreateView, since context is still null then.
     */
    public final boolean hasCallPermission() {
        return context.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }



    public abstract void bindViews(View view, Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract void setupViews();

    public abstract void onClickView(View v);
}

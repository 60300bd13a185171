/*
 * Handles the user's answer in the request confirmation dialog for feedback requests. Stopping
 * reports a message. Confirming enqueues the stored call with a FeedbackResponseCallback if the
 * device is online, or reports onNoInternet otherwise.
 */
package app.network.callback;

import android.app.Activity;

import com.torletor.core_android_framework.Models.DataModel;
import com.torletor.core_android_framework.NetworkCalls.NetworkReceiver;

import app.ui.DialogHelper;

import retrofit2.Call;

public class NetworkCheckCallback implements DialogHelper.RequestCallback<Object> {
    public final ApiClient.ApiCallback listener;
    public final Activity activity;
    public final Call call;
    public final int requestCode;
    public final ApiClient.FeedbackCallback feedbackCallback;
    public final ApiClient apiClient;

    public NetworkCheckCallback(ApiClient apiClient, ApiClient.ApiCallback listener, int requestCode, Activity activity, Call call, ApiClient.FeedbackCallback feedbackCallback) {
        this.apiClient =apiClient;
        this.listener = listener;
        this.requestCode = requestCode;
        this.activity = activity;
        this.call = call;
        this.feedbackCallback = feedbackCallback;
    }

    @Override
    public void onStopped(Object requestData, String message) {
        listener.onMessage(requestCode, "Request stopped By user", false);
    }


    @Override
    public void onConfirm(Call<DataModel> call, Object requestData) {
        if (NetworkReceiver.isConnected(activity)) {
            this.call.enqueue(new FeedbackResponseCallback(apiClient, listener, requestCode, feedbackCallback));
        } else {
            listener.onNoInternet(requestCode);
        }
    }
}

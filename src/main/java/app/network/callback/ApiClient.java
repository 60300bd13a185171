/*
 * Routes HTTP calls from screens through a confirmation dialog and on to Retrofit. It also defines
 * the listener contracts and error kinds that the response handlers report through. sendRequest
 * hands the call to DialogHelper; on confirm it checks connectivity and enqueues the call with a
 * TypedResponseCallback, which reports back keyed by the caller's request code.
 */
package app.network.callback;

import android.app.Activity;

import com.torletor.core_android_framework.Models.DataModel;
import com.torletor.core_android_framework.NetworkCalls.NetworkReceiver;

import app.core.BaseApplication;

import app.ui.DialogHelper;

import retrofit2.Call;

/**
 * Class for making http requests
 *
 */
public class ApiClient {

    public static ApiClient instance;

    /**
     * Creates the shared instance lazily; being synchronized stops two threads that call at once
     * from both seeing null and building two.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Receives every outcome that is not decoded data: server messages, HTTP failures, lost
     * connectivity and user cancellation, each tagged with the caller's request code.
     */
    public interface ApiCallback {

        void onMessage(int requestCode, String message, boolean isWarning);

        void onError(int requestCode, ERROR_TYPE errorType, String error);

        void onNoInternet(int requestCode);

        void onUnauthorized(int requestCode);

        void onNotFound(int requestCode);

        void onMethodNotAllowed(int requestCode);

        void onServerError(int requestCode);
    }

    public interface TypedCallback<T> {
        void onSuccess(int requestCode, T data);

        void onEmptyCollection(int requestCode);

        void onLogout(int requestCode);
    }

    /**
     * Like TypedCallback but without request codes, and onFeedback also receives the server's
     * success message.
     */
    public interface FeedbackCallback<T>{
        void onFeedback(String msg, T data);

        void onEmptyCollection();
        void onLogout();
    }

    /**
     * The call that gets enqueued is the one passed here, not the dialog's call argument. A user
     * stop reports a non-warning message and sends nothing over the network.
     */
    public <T> void sendRequest(T requestData, Activity activity, Call<DataModel> call, int requestCode, ApiCallback callback, TypedCallback<T> typedCallback) {
             DialogHelper.showJsonDialog(activity, BaseApplication.getPrefs().isJsonViewerEnabled(), call, null, new DialogHelper.RequestCallback<T>() {
            @Override
            public void onStopped(T requestData, String message) {
                callback.onMessage(requestCode,"Request stopped By user",false);
            }

            @Override
            public void onConfirm(Call<DataModel> dialogCall, T requestData) {
                if (NetworkReceiver.isConnected(activity)) {
                    call.enqueue(new TypedResponseCallback(ApiClient.this,callback,requestCode,typedCallback));
                } else {
                    callback.onNoInternet(requestCode);
                }
            }

        });
    }

    public enum ERROR_TYPE{
        NO_INTERNET_CONNECTIVITY,
        API_NOT_FOUND,
        CONNECTION_BROKEN,
        UNAUTHORIZED_ACCESS,
        PAYLOAD_TOO_LARGE,
        UNSUPPORTED_MEDIA_TYPE,
        CONFLICT_IN_REQUEST_BODY,
        REQUEST_TIMEOUT,
        ON_ERROR,
        BAD_GATEWAY,
        METHOD_NOT_ALLOWED,
        ON_FAILURE,
        ON_WARNING,
        DO_LOGOUT,
        CASTING_ERROR,
        OTHER_ERROR,
        IS_EMPTY_COLLECTION
    }


}

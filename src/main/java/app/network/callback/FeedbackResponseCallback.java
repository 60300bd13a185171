/*
 * Turns a Retrofit reply for a feedback request into at most one listener call. Failed HTTP
 * statuses map by code onto ApiCallback methods. A successful reply is checked for error, warning,
 * logout and empty-collection flags. Otherwise its data entry is converted to the type the
 * FeedbackCallback was declared with and passed to onFeedback. NetworkCheckCallback enqueues it
 * once the user confirms and the device is online.
 */
package app.network.callback;

import com.torletor.core_android_framework.Models.DataModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.base.UiUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;
import static java.net.HttpURLConnection.HTTP_BAD_METHOD;
import static java.net.HttpURLConnection.HTTP_CLIENT_TIMEOUT;
import static java.net.HttpURLConnection.HTTP_CONFLICT;
import static java.net.HttpURLConnection.HTTP_ENTITY_TOO_LARGE;
import static java.net.HttpURLConnection.HTTP_UNSUPPORTED_TYPE;
import static java.net.HttpURLConnection.HTTP_BAD_GATEWAY;
import static java.net.HttpURLConnection.HTTP_OK;

public class FeedbackResponseCallback implements Callback<DataModel> {
    public final ApiClient.ApiCallback callback;
    public final ApiClient.FeedbackCallback feedbackCallback;
    public final int requestCode;

    public FeedbackResponseCallback(ApiClient apiClient, ApiClient.ApiCallback callback, int requestCode, ApiClient.FeedbackCallback feedbackCallback) {
        this.callback = callback;
        this.requestCode = requestCode;
        this.feedbackCallback = feedbackCallback;
    }

    @Override
    public void onResponse(Call<DataModel> call, Response<DataModel> response) {
        // isSuccessful covers 200–299; anything else is matched code by code, e.g. 404 goes to
        // onNotFound while 503, matching none, becomes OTHER_ERROR with "Http error code : 503".
        if (!response.isSuccessful()) {
            if (response.code()==HTTP_NOT_FOUND) {
                callback.onNotFound(requestCode);
            } else if (response.code()==HTTP_INTERNAL_ERROR){
                callback.onServerError(requestCode);
            } else if (response.code()==HTTP_UNAUTHORIZED){
                callback.onUnauthorized(requestCode);
            } else if (response.code()==HTTP_BAD_METHOD){
                callback.onMethodNotAllowed(requestCode);
            } else if (response.code()==HTTP_CLIENT_TIMEOUT){
                callback.onError(requestCode,ApiClient.ERROR_TYPE.REQUEST_TIMEOUT,"Request Time out error");
            } else if (response.code()==HTTP_CONFLICT){
                callback.onError(requestCode,ApiClient.ERROR_TYPE.CONFLICT_IN_REQUEST_BODY,"Conflict in requested body or header or query params.");
            } else if (response.code()==HTTP_ENTITY_TOO_LARGE){
                callback.onError(requestCode,ApiClient.ERROR_TYPE.PAYLOAD_TOO_LARGE,"Body is too large");
            } else if (response.code()==HTTP_UNSUPPORTED_TYPE){
                callback.onError(requestCode,ApiClient.ERROR_TYPE.UNSUPPORTED_MEDIA_TYPE,"Unsupported media type");
            } else if (response.code()==HTTP_BAD_GATEWAY){
                callback.onError(requestCode,ApiClient.ERROR_TYPE.BAD_GATEWAY,"Bad gateway");
            } else {
                callback.onError(requestCode,ApiClient.ERROR_TYPE.OTHER_ERROR,"Http error code : "+response.code());
            }
        } else {

            // All three parts must be present; if the message model or response data is missing,
            // no flag is read and the reply is reported as an unsupported media type.
            if (response.body() != null && response.body().getResponseMsgModel() != null && response.body().getResponseData() != null) {
                // Checks stop at the first match, so an error flag hides a warning, logout or
                // empty collection on the same reply. Only status 200 reaches delivery; another
                // 2xx with no flag set calls no listener.
                if(response.body().getResponseMsgModel().isError()) {
                    callback.onMessage(requestCode, UiUtils.getInstance().orEmpty(response.body().getResponseMsgModel().getErrorMessage()),false);
                }
                else  if (response.body().getResponseMsgModel().isWarning()) {
                    callback.onMessage(requestCode, UiUtils.getInstance().orEmpty(response.body().getResponseMsgModel().getWarningMessage()),true);
                }
                else  if (response.body().isDoLogOut()) {
                    feedbackCallback.onLogout();
                }
                else  if (response.body().getResponseMsgModel().isEmptyCollection()) {
                    feedbackCallback.onEmptyCollection();
                }
                else  if (response.code() == HTTP_OK && !response.body().getResponseMsgModel().isError() && !response.body().getResponseMsgModel().isWarning()) {
                    // The last type argument of the callback's generic interfaces is the target type
                    Type classOfT = null;
                    // Reads only the directly declared interfaces of the runtime class, so the
                    // callback must name FeedbackCallback with a concrete type, e.g. new
                    // FeedbackCallback<Profile>(){...} yields Profile; with several parameterized
                    // interfaces the last argument of the last one wins.
                    Type[] types = feedbackCallback.getClass().getGenericInterfaces();
                    for (Type type : types) {
                        if (type instanceof ParameterizedType) {
                            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                            for (Type actualType : actualTypeArguments) {
                                classOfT = actualType;
                            }
                        }
                    }
                    // A raw implementation, or one inheriting FeedbackCallback only through a
                    // superclass, leaves classOfT null and is reported as a message.
                    if (classOfT == null) {
                        callback.onMessage(requestCode, "Casting error", false);
                        return;
                    }
                    // The data entry is serialized back to JSON and parsed with classOfT; if the
                    // payload does not fit that type, Gson throws here.
                    feedbackCallback.onFeedback(response.body().getResponseMsgModel().getSuccessMessage(), new Gson().fromJson(new Gson().toJson(response.body().getResponseData().get("data")), classOfT));
                }
            } else {
                callback.onError(requestCode, ApiClient.ERROR_TYPE.UNSUPPORTED_MEDIA_TYPE,"Unsupported media type");
            }

        }
    }

    @Override
    public void onFailure(Call<DataModel> call, Throwable t) {
        // Runs when no HTTP reply arrives at all; the throwable's localized message, which may be
        // null, is passed on as a non-warning message.
        callback.onMessage(requestCode, t.getLocalizedMessage(), false);

    }
}

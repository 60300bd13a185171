/*
 * Turns a Retrofit reply into at most one listener call for requests sent through
 * ApiClient.sendRequest. Failed statuses map by code onto ApiCallback. A successful reply must
 * carry a body, a message model and response data, and its flags choose between a message, logout
 * or empty collection. Otherwise the data entry is converted through Gson into the type argument
 * that the TypedCallback's class declares, and passed to onSuccess with the request code.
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

public class TypedResponseCallback implements Callback<DataModel> {
    public final ApiClient.ApiCallback callback;
    public final ApiClient.TypedCallback typedCallback;
    public final int requestCode;

    public TypedResponseCallback(ApiClient apiClient, ApiClient.ApiCallback callback, int requestCode, ApiClient.TypedCallback typedCallback) {
        this.callback = callback;
        this.requestCode = requestCode;
        this.typedCallback = typedCallback;
    }

    @Override
    public void onResponse(Call<DataModel> call, Response<DataModel> response) {
        // Only statuses outside 200–299 enter here; each known code gets its own callback or error
        // type, e.g. 409 becomes CONFLICT_IN_REQUEST_BODY, while an unlisted one such as 503
        // becomes OTHER_ERROR with "Http error code : 503".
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

            // If the body, message model or response data is null, no flag is inspected at all, so
            // even a server error message is replaced by the unsupported media type error.
            if (response.body() != null && response.body().getResponseMsgModel() != null && response.body().getResponseData() != null) {
                // Order sets precedence: error, then warning, then logout, then empty collection,
                // and only one callback fires. Any success code with no flag set delivers the
                // data.
                if(response.body().getResponseMsgModel().isError()) {
                    // Error and warning texts both pass through UiUtils' orEmpty; the boolean
                    // tells the listener which of the two it got, false for error and true for
                    // warning.
                    callback.onMessage(requestCode, UiUtils.getInstance().orEmpty(response.body().getResponseMsgModel().getErrorMessage()),false);
                }
                else  if (response.body().getResponseMsgModel().isWarning()) {
                    callback.onMessage(requestCode, UiUtils.getInstance().orEmpty(response.body().getResponseMsgModel().getWarningMessage()),true);
                }
                else  if (response.body().isDoLogOut()) {
                    typedCallback.onLogout(requestCode);
                }
                else  if (response.body().getResponseMsgModel().isEmptyCollection()) {
                    typedCallback.onEmptyCollection(requestCode);
                }
                else  if (response.isSuccessful() && !response.body().getResponseMsgModel().isError() && !response.body().getResponseMsgModel().isWarning()) {
                    // The last type argument of the callback's generic interfaces is the target type
                    Type classOfT = null;
                    // Only interfaces the runtime class names directly are seen, so an anonymous
                    // new TypedCallback<Order>(){...} yields Order. When several parameterized
                    // interfaces are declared, the loops keep overwriting classOfT and the last
                    // argument of the last one is used.
                    Type[] types = typedCallback.getClass().getGenericInterfaces();
                    for (Type type : types) {
                        if (type instanceof ParameterizedType) {
                            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                            for (Type actualType : actualTypeArguments) {
                                classOfT = actualType;
                            }
                        }
                    }
                    // A raw implementation, or a class that gets TypedCallback only through a
                    // superclass, has no parameterized interface of its own and ends here as a
                    // casting message.
                    if (classOfT == null) {
                        callback.onMessage(requestCode, "Casting error", false);
                        return;
                    }

                    // The data entry is serialized back to JSON and parsed with classOfT, which
                    // lets nested generic types such as List<Order> be rebuilt; a payload that
                    // does not fit makes Gson throw here.
                    typedCallback.onSuccess(requestCode, new Gson().fromJson(new Gson().toJson(response.body().getResponseData().get("data")), classOfT));

                }
            } else {
                callback.onError(requestCode, ApiClient.ERROR_TYPE.UNSUPPORTED_MEDIA_TYPE, "Unsupported media type");
            }

        }
    }

    @Override
    public void onFailure(Call<DataModel> call, Throwable t) {
        // Runs for transport failures where no HTTP status exists; the throwable's localized
        // message, possibly null, is reported as a non-warning message under the same request
        // code.
        callback.onMessage(requestCode, t.getLocalizedMessage(), false);
    }
}

package app.api;

import listener.ApiCallback;
import app.network.callback.ApiClient;

/**
 * Turns each API failure into fixed user text. The boolean goes to the callback's onError as its
 * second argument. The server message in onError and onMessage is not shown; only isWarning from
 * onMessage is passed through.
 */
public class ErrorMessageCallback implements ApiClient.ApiCallback {
    @Override
    public void onNotFound(int requestCode) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onServerError(int requestCode) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", true);
    }

    @Override
    public void onNoInternet(int requestCode) {
        callback.onError("No internet connectivity", true);
    }

    @Override
    public void onError(int requestCode, ApiClient.ERROR_TYPE errorType, String message) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onMessage(int requestCode, String message, boolean isWarning) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", isWarning);
    }

    @Override
    public void onMethodNotAllowed(int requestCode) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onUnauthorized(int requestCode) {
        callback.onError("Login exception : Please login !", false);
    }

    public final ApiCallback callback;
    public ErrorMessageCallback(ContentRepository repository, final ApiCallback callback) {
        this.callback = callback;
    }
}

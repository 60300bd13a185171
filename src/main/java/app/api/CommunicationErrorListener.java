/*
 * Turns each failure the ApiClient reports into one onError call on the wrapped ApiCallback, with
 * a fixed user-facing text and a boolean flag.
 */
package app.api;

import listener.ApiCallback;
import app.network.callback.ApiClient;

public class CommunicationErrorListener implements ApiClient.ApiCallback {

    /**
     * Gets every failure as a text and a flag; the status code, error type and server message are
     * not passed on.
     */
    public final ApiCallback callback;

    public CommunicationErrorListener(ContentRepository contentRepository, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNotFound(int code) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onServerError(int code) {
        // Server errors and lost connectivity pass true as the flag; not-found,
        // method-not-allowed, generic errors and unauthorized pass false.
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", true);
    }

    @Override
    public void onNoInternet(int code) {
        callback.onError("No internet connectivity", true);
    }

    @Override
    public void onError(int code, ApiClient.ERROR_TYPE errorType, String message) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onMessage(int code, String message, boolean isWarning) {
        // Here the flag is the incoming isWarning value, so a warning still reaches the caller as
        // an error with the generic text.
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", isWarning);
    }

    @Override
    public void onMethodNotAllowed(int code) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onUnauthorized(int code) {
        callback.onError("Login exception : Please login !", false);
    }
}

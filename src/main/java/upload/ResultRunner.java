package upload;

import listener.ApiCallback;

/**
 * Delivers one result to a callback when run (posted so the caller sees it on a later loop turn).
 */
public final class ResultRunner implements Runnable {
    public final ApiCallback callback;
    public final Object result;

    public ResultRunner(ApiCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}

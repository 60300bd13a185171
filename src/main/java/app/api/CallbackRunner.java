/*
 * Runnable that hands a stored map to an ApiCallback's onSuccess. The index chooses whether the
 * callback gets the whole map or only the value under the "all" key. All three fields are fixed at
 * construction, so each run repeats the same delivery.
 */
package app.api;

import listener.ApiCallback;

import java.util.HashMap;

public final class CallbackRunner implements Runnable {
    public final int index;
    public final ApiCallback callback;
    /**
     * Raw map whose value types are not checked here; what onSuccess receives depends on index.
     */
    public final HashMap data;

    public CallbackRunner(ApiCallback callback, HashMap data, int index) {
        this.index = index;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        // Indexes 1, 3, 7 and 13 pass data.get("all"), which is null when that key is absent.
        // Every other index, including any value outside 0 to 13 through default, passes the map
        // itself. For example, index 3 with a map holding "all" mapped to a list delivers that
        // list, while index 4 delivers the map.
        switch (index) {
            case 0:
                callback.onSuccess(data);
                break;
            case 1:
                callback.onSuccess(data.get("all"));
                break;
            case 2:
                callback.onSuccess(data);
                break;
            case 3:
                callback.onSuccess(data.get("all"));
                break;
            case 4:
                callback.onSuccess(data);
                break;
            case 5:
                callback.onSuccess(data);
                break;
            case 6:
                callback.onSuccess(data);
                break;
            case 7:
                callback.onSuccess(data.get("all"));
                break;
            case 8:
                callback.onSuccess(data);
                break;
            case 9:
                callback.onSuccess(data);
                break;
            case 10:
                callback.onSuccess(data);
                break;
            case 11:
                callback.onSuccess(data);
                break;
            case 12:
                callback.onSuccess(data);
                break;
            case 13:
                callback.onSuccess(data.get("all"));
                break;
            default:
                callback.onSuccess(data);
        }
    }
}

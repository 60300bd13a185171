package listener;

/**
 * The data layer's result callback: an error (message and flag), a result, or the end of a request
 * that brought no result.
 */
public interface ApiCallback<T> {

    void onError(String message, boolean flag);

    default void onSuccess(T data) { }

    default void onNoResult() { }
}

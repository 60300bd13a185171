package listener;

/**
 * The data layer's result callback: an error (message and flag), a result, or the end of a request
 * that brought no result. Its users spell each of the three several ways (the short a/b/c names
 * are the same methods); every spelling is here and leads round to the one the implementer wrote.
 */
public interface ApiCallback<T> {

    default void onError(String message, boolean flag) { a(message, flag); }

    default void a(String message, boolean flag) { showMessage(message, flag); }

    default void showMessage(String message, boolean flag) { onError(message, flag); }

    default void onSuccess(T data) { b(data); }

    default void b(T data) { onLoaded(data); }

    default void onLoaded(T data) { onResult(data); }

    default void onResult(T data) { onMatchDetailsLoaded(data); }

    default void onMatchDetailsLoaded(T data) { onSuccess(data); }

    default void onNoResult() { c(); }

    default void c() { onLogout(); }

    default void onLogout() { onComplete(); }

    default void onComplete() { onRetry(); }

    default void onRetry() { onSessionExpired(); }

    default void onSessionExpired() { onFinished(); }

    default void onFinished() { onNoResult(); }
}

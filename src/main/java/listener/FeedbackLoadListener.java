package listener;

/**
 * Result of sending feedback: an error (message and flag), the server's success message with the
 * stored feedback, or the end of the request. Both spellings of the success and end methods lead
 * to the one the implementer wrote.
 */
public interface FeedbackLoadListener<T> {

    void onError(String message, boolean flag);

    default void onSuccess(String message, T data) { onFeedbackLoaded(message, data); }

    default void onFeedbackLoaded(String message, T data) { onSuccess(message, data); }

    default void onComplete() { onFinished(); }

    default void onFinished() { onComplete(); }
}

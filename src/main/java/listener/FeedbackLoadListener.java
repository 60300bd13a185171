package listener;

/**
 * Result of sending feedback: an error (message and flag), the server's success message with the
 * stored feedback, or the end of a request that brought neither.
 */
public interface FeedbackLoadListener<T> {

    void onError(String message, boolean flag);

    void onSuccess(String message, T data);

    default void onComplete() { }
}

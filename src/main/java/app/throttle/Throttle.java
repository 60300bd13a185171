package app.throttle;

/**
 * Decides whether an impression for a key may be shown; see ImpressionThrottle for the answers.
 */
public interface Throttle {
    int shouldShow(String key);
}

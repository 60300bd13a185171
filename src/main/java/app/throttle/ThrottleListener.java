package app.throttle;

/**
 * A component that consumes the throttle's answers; the throttle is given the set of them.
 */
public interface ThrottleListener {
}

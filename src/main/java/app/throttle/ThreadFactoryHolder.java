/*
 * One shared factory gives every thread it creates the same fixed name, so those threads cannot be
 * told apart by name.
 */
package app.throttle;

import java.util.concurrent.ThreadFactory;

/**
 * Names the throttle's background threads.
 */
public final class ThreadFactoryHolder implements ThreadFactory {
    public static final ThreadFactoryHolder INSTANCE = new ThreadFactoryHolder();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "impression-throttle-executor");
    }
}

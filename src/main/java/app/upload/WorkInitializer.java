package app.upload;

import java.util.concurrent.Executor;

import persistence.EventStore;
import synchronization.SynchronizationGuard;

/**
 * At start-up, schedules an upload for every context that still has stored events (UiAction mode 0 on
 * the executor).
 */
public final class WorkInitializer {
    public final Executor executor;
    public final EventStore store;
    public final EventScheduler scheduler;
    public final SynchronizationGuard guard;

    public WorkInitializer(Executor executor, EventStore store, EventScheduler scheduler, SynchronizationGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }

    public void ensureContextsScheduled() {
        executor.execute(new UiAction(this));
    }
}

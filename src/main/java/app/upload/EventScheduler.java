package app.upload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import persistence.EventStore;
import time.Clock;
import transport.TransportContext;

/**
 * Keeps one pending upload job per transport context. Each attempt waits twice as long as the one
 * before (BASE_DELAY_MS for the first, at most MAX_DELAY_MS), and never runs before the next-call time
 * the backend asked for.
 */
public class EventScheduler {
    public static final long BASE_DELAY_MS = 30_000L;
    public static final long MAX_DELAY_MS = 86_400_000L;

    public static final class Job {
        public final int attemptNumber;
        public final long dueAtMillis;

        Job(int attemptNumber, long dueAtMillis) {
            this.attemptNumber = attemptNumber;
            this.dueAtMillis = dueAtMillis;
        }
    }

    public final EventStore eventStore;
    public final Clock clock;
    public final Map<TransportContext, Job> jobs = new HashMap<>();

    public EventScheduler(EventStore eventStore, Clock clock) {
        this.eventStore = eventStore;
        this.clock = clock;
    }

    public void schedule(TransportContext transportContext, int attemptNumber) {
        schedule(transportContext, attemptNumber, false);
    }

    /** Without force, a job already pending for the context is kept. */
    public synchronized void schedule(TransportContext transportContext, int attemptNumber, boolean force) {
        if (!force && jobs.containsKey(transportContext)) {
            return;
        }
        long delay = Math.min(MAX_DELAY_MS, BASE_DELAY_MS << Math.min(Math.max(attemptNumber - 1, 0), 20));
        long dueAt = Math.max(clock.getTime() + delay, eventStore.getNextCallTime(transportContext));
        jobs.put(transportContext, new Job(attemptNumber, dueAt));
    }

    /** Runs the jobs whose time has come through the uploader, as the platform's job service would. */
    public void runDueJobs(EventUploader uploader) {
        List<Map.Entry<TransportContext, Job>> due = new ArrayList<>();
        synchronized (this) {
            long now = clock.getTime();
            for (Map.Entry<TransportContext, Job> entry : new ArrayList<>(jobs.entrySet())) {
                if (entry.getValue().dueAtMillis <= now) {
                    jobs.remove(entry.getKey());
                    due.add(entry);
                }
            }
        }
        for (Map.Entry<TransportContext, Job> entry : due) {
            uploader.uploadEvents(entry.getKey(), entry.getValue().attemptNumber);
        }
    }
}

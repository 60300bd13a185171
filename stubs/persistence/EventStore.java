// Stand-in for the Datatransport runtime's EventStore (the real one is SQLite): pending events per
// context, in memory. A sent batch is deleted, a failed batch counts one more attempt (an event is
// dropped after MAX_ATTEMPTS), and the earliest time of the next call is kept per context.
package persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import transport.TransportContext;

public class EventStore {
    public static final int MAX_ATTEMPTS = 16;
    public static final int BATCH_SIZE = 200;
    private final List<PersistedEvent> events = new ArrayList<>();
    private final Map<TransportContext, Long> nextCallTimes = new HashMap<>();
    private long lastId;

    public synchronized PersistedEvent persist(TransportContext transportContext, Object event) {
        // Events are held only in this list in the process's memory, so anything still pending is
        // lost when the process ends, unlike the runtime's SQLite store.
        PersistedEvent persisted = new PersistedEvent(++lastId, transportContext, event);
        events.add(persisted);
        return persisted;
    }

    public synchronized boolean hasPendingEventsFor(TransportContext transportContext) {
        for (PersistedEvent event : events) {
            if (event.transportContext.equals(transportContext)) {
                return true;
            }
        }
        return false;
    }

    public synchronized Iterable<PersistedEvent> loadBatch(TransportContext transportContext) {
        List<PersistedEvent> batch = new ArrayList<>();
        for (PersistedEvent event : events) {
            if (event.transportContext.equals(transportContext) && batch.size() < BATCH_SIZE) {
                batch.add(event);
            }
        }
        return batch;
    }

    public synchronized Iterable<TransportContext> loadActiveContexts() {
        LinkedHashSet<TransportContext> contexts = new LinkedHashSet<>();
        for (PersistedEvent event : events) {
            contexts.add(event.transportContext);
        }
        return contexts;
    }

    public synchronized void recordSuccess(Iterable<PersistedEvent> batch) {
        for (PersistedEvent event : batch) {
            events.remove(event);
        }
    }

    public synchronized void recordFailure(Iterable<PersistedEvent> batch) {
        for (PersistedEvent event : batch) {
            if (++event.attempts >= MAX_ATTEMPTS) {
                events.remove(event);
            }
        }
    }

    public synchronized void recordNextCallTime(TransportContext transportContext, long timestampMs) {
        nextCallTimes.put(transportContext, timestampMs);
    }

    public synchronized long getNextCallTime(TransportContext transportContext) {
        Long time = nextCallTimes.get(transportContext);
        return time == null ? 0 : time;
    }
}

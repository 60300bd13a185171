package app.upload;

import persistence.PersistedEvent;
import synchronization.SynchronizationGuard;
import transport.TransportContext;

/**
 * After a transient send failure: counts one more attempt for the batch and keeps the next call at least
 * waitMillis away.
 */
public final class FailureRecorder implements SynchronizationGuard.CriticalSection {
    public final EventUploader uploader;
    public final Iterable<PersistedEvent> batch;
    public final TransportContext transportContext;
    public final long waitMillis;

    public FailureRecorder(EventUploader uploader, Iterable<PersistedEvent> batch, TransportContext transportContext, long waitMillis) {
        this.uploader = uploader;
        this.batch = batch;
        this.transportContext = transportContext;
        this.waitMillis = waitMillis;
    }

    @Override
    public Object execute() {
        uploader.eventStore.recordFailure(batch);
        uploader.eventStore.recordNextCallTime(transportContext, uploader.clock.getTime() + waitMillis);
        return null;
    }
}

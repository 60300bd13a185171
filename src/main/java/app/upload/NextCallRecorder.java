package app.upload;

import synchronization.SynchronizationGuard;
import transport.TransportContext;

/**
 * Stores when the next call to the context's backend may be made: now plus the wait the backend asked for.
 */
public final class NextCallRecorder implements SynchronizationGuard.CriticalSection {
    public final EventUploader uploader;
    public final TransportContext transportContext;
    public final long waitMillis;

    public NextCallRecorder(EventUploader uploader, TransportContext transportContext, long waitMillis) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.waitMillis = waitMillis;
    }

    @Override
    public Object execute() {
        uploader.eventStore.recordNextCallTime(transportContext, uploader.clock.getTime() + waitMillis);
        return null;
    }
}

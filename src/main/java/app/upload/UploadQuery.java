package app.upload;

import synchronization.SynchronizationGuard;
import transport.TransportContext;

/**
 * The uploader's store reads: kind 0 asks whether the context has pending events, kind 1 loads the next
 * batch.
 */
public final class UploadQuery implements SynchronizationGuard.CriticalSection {
    public final EventUploader uploader;
    public final TransportContext transportContext;
    public final int kind;

    public UploadQuery(EventUploader uploader, TransportContext transportContext, int kind) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        if (kind == 0) {
            return uploader.eventStore.hasPendingEventsFor(transportContext);
        }
        return uploader.eventStore.loadBatch(transportContext);
    }
}

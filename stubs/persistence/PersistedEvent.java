// Stand-in for the Datatransport runtime's PersistedEvent: a stored event with its id, context and the
// number of failed sends.
package persistence;

import transport.TransportContext;

public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    private final Object event;
    int attempts;

    PersistedEvent(long id, TransportContext transportContext, Object event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    public Object getEvent() {
        return event;
    }
}

// Stand-in for the Datatransport runtime's WorkScheduler factory: builds the upload scheduler over the
// event store, on the wall clock.
package runtime;

import app.upload.EventScheduler;
import injection.Factory;
import persistence.EventStore;
import time.Clock;

public final class EventSchedulerFactory implements Factory<EventScheduler> {
    public final Factory moduleFactory;
    public final Factory eventStoreFactory;
    public final int kind;

    public EventSchedulerFactory(Factory moduleFactory, Factory eventStoreFactory, int kind) {
        this.moduleFactory = moduleFactory;
        this.eventStoreFactory = eventStoreFactory;
        this.kind = kind;
    }

    @Override
    public EventScheduler get() {
        return new EventScheduler((EventStore) eventStoreFactory.get(), Clock.WALL);
    }
}

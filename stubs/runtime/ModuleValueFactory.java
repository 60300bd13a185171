// Stand-in for the Datatransport runtime's ExecutionModule/EventStoreModule factories: kind 0 builds the
// single upload executor, kind 1 the event store.
package runtime;

import java.util.concurrent.Executors;

import injection.Factory;
import persistence.EventStore;

public final class ModuleValueFactory implements Factory<Object> {
    public final Factory moduleFactory;
    public final int kind;

    public ModuleValueFactory(Factory moduleFactory, int kind) {
        this.moduleFactory = moduleFactory;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? Executors.newSingleThreadExecutor() : new EventStore();
    }
}

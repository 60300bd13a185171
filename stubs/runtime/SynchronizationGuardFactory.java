// Stand-in for the Datatransport runtime's SynchronizationGuard factory: the guard under which the
// uploader and the scheduler touch the event store.
package runtime;

import injection.Factory;
import synchronization.SynchronizationGuard;

public final class SynchronizationGuardFactory implements Factory<SynchronizationGuard> {
    public final Factory schedulerFactory;
    public final Factory executorFactory;
    public final Factory moduleFactory;
    public final int kind;

    public SynchronizationGuardFactory(Factory schedulerFactory, Factory executorFactory, Factory moduleFactory, int kind) {
        this.schedulerFactory = schedulerFactory;
        this.executorFactory = executorFactory;
        this.moduleFactory = moduleFactory;
        this.kind = kind;
    }

    @Override
    public SynchronizationGuard get() {
        return new SynchronizationGuard();
    }
}

package app.upload;

import android.content.Context;

import java.util.concurrent.Executor;

import runtime.ClockFactory;
import runtime.SynchronizationGuardFactory;
import runtime.EventSchedulerFactory;
import runtime.BackendRegistryFactory;
import runtime.ModuleValueFactory;
import runtime.RuntimeModule;

import injection.DoubleCheck;
import injection.Factory;

import provider.Provider;
import backends.BackendRegistry;
import persistence.EventStore;
import synchronization.SynchronizationGuard;
import time.Clock;

/**
 * Provider that builds a new EventUploader on every get(), pulling each dependency from its own
 * provider at that moment.
 */
public final class EventUploaderFactory implements Provider {
    public final Object contextProvider;
    public final Object backendRegistryProvider;
    public final Object eventStoreProvider;
    public final Object schedulerProvider;
    public final Object executorProvider;
    public final Object synchronizerProvider;
    public final Object clockProvider;

    public EventUploaderFactory(
            Provider contextProvider,
            Provider backendRegistryProvider,
            Provider eventStoreProvider,
            Provider schedulerProvider,
            Provider executorProvider,
            Provider synchronizerProvider,
            Provider clockProvider) {
        this.contextProvider = contextProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.synchronizerProvider = synchronizerProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Wires the providers from a RuntimeModule. Each provider is assigned before it is passed to
     * the next one. The scheduler takes the event store, the synchronizer takes the scheduler and
     * executor, and the clock takes the synchronizer. Reordering these blocks breaks that chain.
     */
    public EventUploaderFactory(RuntimeModule module) {
        this.contextProvider = module;
        this.backendRegistryProvider = new BackendRegistryFactory(module);

        // Each derived provider is wrapped in a DoubleCheck unless it already is one.
        Factory eventStoreProvider =
                new ModuleValueFactory((Factory) backendRegistryProvider, 1);
        // Locals shadow the fields of the same name. The bare name is the unwrapped factory, while
        // this.eventStoreProvider is the stored, possibly wrapped one that later factories
        // receive. The instanceof test keeps a DoubleCheck from being wrapped twice.
        this.eventStoreProvider =
                !(eventStoreProvider instanceof DoubleCheck)
                        ? new DoubleCheck<>(eventStoreProvider)
                        : eventStoreProvider;

        Factory schedulerProvider =
                new EventSchedulerFactory(
                        (Factory) backendRegistryProvider, (Factory) this.eventStoreProvider, 0);
        this.schedulerProvider =
                !(schedulerProvider instanceof DoubleCheck)
                        ? new DoubleCheck<>(schedulerProvider)
                        : schedulerProvider;

        Factory executorProvider =
                new ModuleValueFactory((Factory) backendRegistryProvider, 0);
        this.executorProvider =
                !(executorProvider instanceof DoubleCheck)
                        ? new DoubleCheck<>(executorProvider)
                        : executorProvider;

        Factory synchronizerProvider =
                new SynchronizationGuardFactory(
                        (Factory) this.schedulerProvider,
                        (Factory) this.executorProvider,
                        (Factory) backendRegistryProvider, 0);
        this.synchronizerProvider =
                !(synchronizerProvider instanceof DoubleCheck)
                        ? new DoubleCheck<>(synchronizerProvider)
                        : synchronizerProvider;

        Factory clockProvider = new ClockFactory((Factory) this.synchronizerProvider, 0);
        this.clockProvider = !(clockProvider instanceof DoubleCheck) ? new DoubleCheck<>(clockProvider) : clockProvider;
    }

    @Override
    public Object get() {
        return new EventUploader(
                (Context) ((Provider) contextProvider).get(),
                (BackendRegistry) ((Provider) backendRegistryProvider).get(),
                (EventStore) ((Provider) eventStoreProvider).get(),
                (EventScheduler) ((Provider) schedulerProvider).get(),
                (Executor) ((Provider) executorProvider).get(),
                (SynchronizationGuard) ((Provider) synchronizerProvider).get(),
                (Clock) ((Provider) clockProvider).get());
    }
}

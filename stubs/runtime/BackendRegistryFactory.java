// Stand-in for the Datatransport runtime's module-backed factory: provides the module's backend registry.
package runtime;

import backends.BackendRegistry;
import injection.Factory;

public final class BackendRegistryFactory implements Factory<BackendRegistry> {
    public final RuntimeModule module;

    public BackendRegistryFactory(RuntimeModule module) {
        this.module = module;
    }

    @Override
    public BackendRegistry get() {
        return module.backendRegistry;
    }
}

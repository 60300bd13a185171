// Stand-in for the Datatransport runtime's module-backed factory: provides the module's backend registry.
package runtime;

import backends.BackendRegistry;
import injection.Factory;

public final class ModuleFactory implements Factory<BackendRegistry> {
    public final RuntimeModule module;

    public ModuleFactory(RuntimeModule module) {
        this.module = module;
    }

    @Override
    public BackendRegistry get() {
        return module.backendRegistry;
    }
}

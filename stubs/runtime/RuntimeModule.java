// Stand-in for the Datatransport runtime's Dagger module (TransportRuntimeComponent's inputs): the
// application context and the registry of backends the uploader sends to. get() provides the context.
package runtime;

import android.content.Context;

import backends.BackendRegistry;
import provider.Provider;

public final class RuntimeModule implements Provider<Context> {
    public final Context context;
    public final BackendRegistry backendRegistry;

    public RuntimeModule(Context context, BackendRegistry backendRegistry) {
        this.context = context;
        this.backendRegistry = backendRegistry;
    }

    @Override
    public Context get() {
        return context;
    }
}

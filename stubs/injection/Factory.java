// Stand-in for Dagger's dagger.internal.Factory: a Provider that builds what the runtime needs.
package injection;

import provider.Provider;

public interface Factory<T> extends Provider<T> {
}

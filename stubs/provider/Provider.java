// Stand-in for javax.inject.Provider as the Datatransport runtime copy names it: get() hands out a value.
package provider;

public interface Provider<T> {
    T get();
}

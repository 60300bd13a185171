// Stand-in for Firebase's com.google.firebase.inject.Provider (b_2): get() hands out a value.
package n8;

public interface b_2<T> {
    T get();
}

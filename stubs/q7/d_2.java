// Stand-in for Firebase's ComponentContainer (d_2): a(type) = get, b(type) = setOf.
package q7;

import java.util.Set;

public interface d_2 {
    <T> T a(Class<T> type);

    <T> Set<T> b(Class<T> type);
}

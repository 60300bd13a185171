package strings;

/**
 * Joins a first value and a separator into a StringBuilder to append to.
 */
public final class StringJoinUtils {
    private StringJoinUtils() {
    }

    public static StringBuilder join(Object first, String separator) {
        return new StringBuilder().append(first).append(separator);
    }
}

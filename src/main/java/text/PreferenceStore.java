package text;

/**
 * String building helpers of the sequence checks' messages.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    /** prefix followed by value, e.g. ("was ", 3) gives "was 3". */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /** prefix, first, separator, second, e.g. (2, 5, "was ", " < ") gives "was 2 < 5". */
    public static String concatPair(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}

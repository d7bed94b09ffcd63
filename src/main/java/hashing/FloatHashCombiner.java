package hashing;

/** Step of the hash of a data class: folds a float field into the running hash. */
public final class FloatHashCombiner {
    private FloatHashCombiner() {
    }

    /** {@code (hash + Float.hashCode(value)) * multiplier}. */
    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}

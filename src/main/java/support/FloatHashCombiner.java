package support;

/** Last step of a data class's toString (FlingResult): appends the last float field and the closing character. Written from its callers. */
public final class FloatHashCombiner {
    private FloatHashCombiner() {
    }

    public static String appendField(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}

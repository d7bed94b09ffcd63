package support;

/** Float helpers of the fling spline (FlingResult, FlingCalculator): the last step of a data class's toString and a linear step. Written from their callers. */
public final class FloatHashCombiner {
    private FloatHashCombiner() {
    }

    public static String appendField(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The value at {@code x} on the line through ({@code start}, {@code startValue}) with slope {@code slope}. */
    public static float interpolate(float x, float start, float slope, float startValue) {
        return startValue + (x - start) * slope;
    }
}

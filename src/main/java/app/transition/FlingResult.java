/*
 * Immutable pair of the distance and velocity coefficients that FlingCalculator.computeFling
 * returns, with value-based equality and hashing.
 */
package app.transition;

import support.FloatHashCombiner;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        super();
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof FlingResult)) {
            return false;
        }

        FlingResult result = (FlingResult) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
        // Float.hashCode draws the same lines, so equal results hash alike.
        if(Float.compare(this.distanceCoefficient, result.distanceCoefficient) != 0) {
            return false;
        }

        return Float.compare(this.velocityCoefficient, result.velocityCoefficient) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the distance hash plus the velocity hash; for hashes 2 and 5 that
        // gives 2*31+5 = 67.
        return Float.hashCode(this.velocityCoefficient) + (Float.hashCode(this.distanceCoefficient) * 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FlingResult(distanceCoefficient=");
        builder.append(this.distanceCoefficient);
        builder.append(", velocityCoefficient=");
        return FloatHashCombiner.appendField(builder, this.velocityCoefficient, ')');
    }
}

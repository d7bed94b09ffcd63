/*
 * Immutable point shape defined by a centre and a radius. Equality, the hash and the text form are
 * all built from the same three floats.
 */
package app.removebg.ui;

import hashing.FloatHashCombiner;

public final class PointShape extends Shape {
    public final float startX;
    public final float startY;
    public final float radius;

    public PointShape(float startX, float startY, float radius) {
        this.startX = startX;
        this.startY = startY;
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointShape)) {
            return false;
        }
        PointShape pointShape = (PointShape) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which keeps
        // equals consistent with the Float.hashCode values used in hashCode.
        if (Float.compare(this.startX, pointShape.startX) != 0 || Float.compare(this.startY, pointShape.startY) != 0 || Float.compare(this.radius, pointShape.radius) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds startX and startY through FloatHashCombiner with multiplier 31, then adds the hash
        // of the radius last.
        return Float.hashCode(this.radius) + FloatHashCombiner.combine(this.startY, Float.hashCode(this.startX) * 31, 31);
    }

    @Override
    public final String toString() {
        // Builds the text in field order: Point(startX=, startY=, radius=.
        StringBuilder sb2 = new StringBuilder("Point(startX=");
        sb2.append(this.startX);
        sb2.append(", startY=");
        sb2.append(this.startY);
        sb2.append(", radius=");
        return com.google.android.gms.internal.measurement.a_2.g(sb2, this.radius, ")");
    }
}

/*
 * Immutable line shape defined by start and end coordinates. Equality, the hash and the text form
 * are all built from the same four floats.
 */
package app.removebg.ui;

import hashing.FloatHashCombiner;

public final class LineShape extends Shape {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;

    public LineShape(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineShape)) {
            return false;
        }
        LineShape lineShape = (LineShape) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which keeps
        // equals consistent with the Float.hashCode values used in hashCode.
        if (Float.compare(this.startX, lineShape.startX) != 0 || Float.compare(this.startY, lineShape.startY) != 0 || Float.compare(this.endX, lineShape.endX) != 0 || Float.compare(this.endY, lineShape.endY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order startX, startY, endX through FloatHashCombiner with
        // multiplier 31, then adds the hash of endY last, so swapping the start and end points
        // usually changes the hash.
        return Float.hashCode(this.endY) + FloatHashCombiner.combine(this.endX, FloatHashCombiner.combine(this.startY, Float.hashCode(this.startX) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Builds the text in field order: Line(startX=, startY=, endX=, endY=.
        StringBuilder sb2 = new StringBuilder("Line(startX=");
        sb2.append(this.startX);
        sb2.append(", startY=");
        sb2.append(this.startY);
        sb2.append(", endX=");
        sb2.append(this.endX);
        sb2.append(", endY=");
        return com.google.android.gms.internal.measurement.a_2.g(sb2, this.endY, ")");
    }
}

/*
 * Scales a corner by a percent of f_2.c(size) and ignores density; the percent is range-checked at
 * construction.
 */
package ui.shape;

import o1.f_2;

public final class PercentCornerSize implements CornerSize {
  
  public final float percent;
  
  public PercentCornerSize(float percent) {
    this.percent=percent;
    // NaN passes this check because both comparisons are false for it, and -0.0f passes too.
    if (percent < 0.0f || percent > 100.0f) {
      throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
    }
  }
  
  @Override // ui.shape.CornerSize
  public final float toPx(long size, d3.b_2 density) {
    // For example percent 25 with f_2.c(size) returning 80 gives 0.25 × 80 = 20.
    return (this.percent / 100.0f) * f_2.c(size);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this==obj) {
      return true;
    }
    if (!(obj instanceof PercentCornerSize)) {
      return false;
    }
    PercentCornerSize percentCornerSize = (PercentCornerSize) obj;
    // Float.compare agrees with Float.hashCode, so NaN equals NaN while 0.0f and -0.0f are
    // unequal.
    return Float.compare(this.percent, percentCornerSize.percent) == 0;
  }
  
  @Override
  public final int hashCode() {
    return Float.hashCode(this.percent);
  }
  
  @Override
  public final String toString() {
    return com.google.android.gms.internal.measurement.a_2.g(new StringBuilder("CornerSize(size = "), this.percent, "%)");
  }
}

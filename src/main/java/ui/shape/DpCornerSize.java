/*
 * Holds a fixed size and turns it into a float through density.l0, whatever the shape size.
 */
package ui.shape;

public final class DpCornerSize implements CornerSize {
  public final float size;

  public DpCornerSize(float size) {
    this.size=size;
  }

  @Override // ui.shape.CornerSize
  public final float toPx(long shapeSize, d3.b_2 density) {
    return density.l0(this.size);
  }

  @Override
  public final boolean equals(Object obj) {
    if(this==obj) {
      return true;
    }
    if(!(obj instanceof DpCornerSize)) {
      return false;
    }
    DpCornerSize dpCornerSize = (DpCornerSize) obj;
    // Equality goes through d3.e_2.a rather than ==, while hashCode uses Float.hashCode of the
    // same field.
    if (!d3.e_2.a(this.size, dpCornerSize.size))
    { return false; }
    return true;
  }

  @Override
  public final int hashCode() {
    return Float.hashCode(this.size);
  }

  @Override
  public final String toString() {
    return com.google.android.gms.internal.measurement.a_2.g(new StringBuilder("CornerSize(size = "), this.size, "");
  }
}

/*
 * Builds RoundedCorners from DpCornerSize or PercentCornerSize values, with one shared default of
 * 50 percent on every corner.
 */
package ui.shape;

public abstract class DimensionFactory {
  public static final RoundedCorners DEFAULT_CORNERS;
  static {
    // A single PercentCornerSize(50) fills all four slots, so its toPx yields half of f_2.c(size).
    PercentCornerSize percentCornerSize = new PercentCornerSize(50);
    DEFAULT_CORNERS=new RoundedCorners(percentCornerSize,percentCornerSize,percentCornerSize,percentCornerSize);
  }

  public static final RoundedCorners ofAll(float cornerSize) {
    DpCornerSize dpCornerSize = new DpCornerSize(cornerSize);
    return new RoundedCorners(dpCornerSize, dpCornerSize, dpCornerSize, dpCornerSize);
  }

  public static RoundedCorners ofPair(float topCornerSize, float bottomCornerSize) {
    DpCornerSize dpCornerSize = new DpCornerSize(topCornerSize);
    DpCornerSize dpCornerSize2 = new DpCornerSize(bottomCornerSize);
    // The last two constructor slots always get 0, while topCornerSize and bottomCornerSize fill
    // the first two in that order.
    DpCornerSize dpCornerSize3 = new DpCornerSize(0);
    DpCornerSize dpCornerSize4 = new DpCornerSize(0);
    return new RoundedCorners(dpCornerSize, dpCornerSize2, dpCornerSize3, dpCornerSize4);
  }
}

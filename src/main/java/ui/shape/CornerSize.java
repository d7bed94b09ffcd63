/*
 * Turns a corner description into a float from a long size and a d3.b_2 value.
 */
package ui.shape;

public interface CornerSize {
  float toPx(long size, d3.b_2 density);
}

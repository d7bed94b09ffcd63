package tensor;

import java.nio.ByteBuffer;

public abstract class TensorBuffer {
  public ByteBuffer buffer;

  /** Shape of the buffer. */
  public int[] shape;

  /** Number of elements in the buffer. */
  public int numElements;

  /** Returns the product of all dimensions of the shape. */
  public static int computeFlatSize(int[] shape) {
    if (shape == null) {
      throw new NullPointerException("Shape cannot be null.");
    }
    int prod = 1;
    for (int s : shape) {
      prod *= s;
    }
    return prod;
  }
}

package tensor;

/**
 * Represents data buffer with float type.
 */
public final class FloatTensorBuffer extends TensorBuffer {

  public static final org.tensorflow.lite.DataType DATA_TYPE = org.tensorflow.lite.DataType.FLOAT32;
}

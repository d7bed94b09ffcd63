/*
 * Serializes a UShortArray as inline elements, each written and read as its raw Short bits.
 * Decoding appends into a growable builder.
 */
package app.serialization

import tq.CompositeDecoder
import tq.CompositeEncoder

/**
 * Builtin serializer for [UShortArray].
 */
@ExperimentalUnsignedTypes
internal object UShortArraySerializer :
  PrimitiveArraySerializer<UShort, UShortArray, UShortArrayBuilder>(UShortSerializer) {
  override fun UShortArray.collectionSize(): Int = size

  override fun readElement(decoder: CompositeDecoder, index: Int, builder: UShortArrayBuilder, checkIndex: Boolean) {
    val value = decoder.decodeInlineElement(descriptor, index).decodeShort()
    // Growing before the write keeps position++ inside the buffer.
    builder.ensureCapacity()
    builder.buffer[builder.position++] = value
  }

  override fun UShortArray.toBuilder(): UShortArrayBuilder {
    val builder = UShortArrayBuilder()
    // The builder takes the array's underlying ShortArray, and its position starts at the current
    // size so reads append.
    builder.buffer = asShortArray()
    builder.position = size
    builder.ensureCapacity(10)
    return builder
  }

  override fun empty() = UShortArray(0)

  override fun writeContent(encoder: CompositeEncoder, content: UShortArray, size: Int) {
    repeat(size) {
      // toShort keeps the bit pattern, so 65535u is written as -1.
      encoder.encodeInlineElement(descriptor, it).encodeShort(content[it].toShort())
    }
  }

}

/*
 * Holds one of several kinds of payload, chosen by the constructor and recorded in bufferType, and
 * reuses width and height as whatever two integers that kind needs. One object serves as a byte
 * grid, a data source factory, a sample size table reader and a vector animation spec. Each
 * accessor casts payload to its own kind, so calling it on a buffer built by another constructor
 * fails with ClassCastException. Which interface methods give meaningful results therefore depends
 * on the constructor used.
 */
package media.buffer

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Xml
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import animspec.WrappedVectorSpec
import constraint.ConstraintSnapshot
import constraint.StateVariant
import constraint.StyleableAttrs
import container.ContainerBox
import container.SampleSizeSource
import datasource.DataSource
import datasource.DataSourceFactory
import datasource.NetworkDataSource
import mediautil.ByteReader
import mediautil.MediaLog
import mediautil.MediaUtils
import props.SourceProperties
import tween.EasingCurve
import tween.TweenVectorSpec
import tween.ValueVector
import tween.VectorAnimationSpec

class MediaBuffer : DataSourceFactory, SampleSizeSource, VectorAnimationSpec {

    @JvmField
    var width: Int
    @JvmField
    var height: Int
    @JvmField
    val payload: Any
    @JvmField
    val bufferType: Int

    /**
     * The type code and payload are stored as given, and nothing checks that they agree.
     */
    constructor(width: Int, height: Int, type: Int, payload: Any) {
        this.bufferType = type
        this.width = width
        this.height = height
        this.payload = payload
    }

    /**
     * Type 7 is a height-by-width grid of zeroed bytes, indexed as payload[y][x] by getSample,
     * setSample and setBit.
     */
    constructor(width: Int, height: Int) {
        bufferType = 7
        payload = Array(height) { ByteArray(width) }
        this.width = width
        this.height = height
    }

    /**
     * Type 4 has fixed 8000 by 8000 dimensions, which toSampleBuffer passes on together with the
     * SourceProperties payload.
     */
    constructor() {
        bufferType = 4
        payload = SourceProperties(13)
        width = 8000
        height = 8000
    }

    /**
     * Type 3 reads state attributes from the XML, so width and height hold resource ids and
     * default to 0 and -1 when an attribute is absent. The payload starts as an empty list that
     * addEntry fills later.
     */
    constructor(context: Context, xml: XmlResourceParser) {
        bufferType = 3
        payload = ArrayList<StateVariant>()
        height = -1
        width = 0
        val attrs = Xml.asAttributeSet(xml)
        val styled = context.obtainStyledAttributes(attrs, StyleableAttrs.STATE)
        val count = styled.indexCount

        for (i in 0 until count) {
            val index = styled.getIndex(i)
            when (index) {
                0 -> width = styled.getResourceId(index, width)
                1 -> {
                    height = styled.getResourceId(index, height)
                    // When the height id names a layout resource, that layout is inflated without
                    // a parent and captured into a ConstraintSnapshot. The inflated root must be a
                    // ConstraintLayout, or the cast throws.
                    val type = context.resources.getResourceTypeName(height)
                    context.resources.getResourceName(height)

                    if ("layout" == type) {
                        val inflater = LayoutInflater.from(context)
                        val layout = inflater.inflate(height, null) as ConstraintLayout
                        ConstraintSnapshot().capture(layout)
                    }
                }
            }
        }

        // The typed array is recycled only after the loop has read every index.
        styled.recycle()
    }

    /**
     * Type 2 stores raw bytes with their stated dimensions.
     */
    constructor(data: ByteArray, width: Int, height: Int) {
        bufferType = 2
        payload = data
        this.width = width
        this.height = height
    }

    /**
     * Type 1 wraps the function that getFunction returns.
     */
    constructor(width: Int, height: Int, function: () -> Any) {
        bufferType = 1
        this.width = width
        this.height = height
        payload = function
    }

    /**
     * Type 6 builds a tween spec from width, height and the easing curve. Afterwards
     * getDurationMillis returns width and getDelayMillis returns height.
     */
    constructor(width: Int, height: Int, style: EasingCurve) {
        bufferType = 6
        this.width = width
        this.height = height
        payload = WrappedVectorSpec(TweenVectorSpec(width, height, style))
    }

    /**
     * Type 5 reads a sample size table from the box data, starting at offset 12. The fixed sample
     * size ends up in width and the sample count in height.
     */
    constructor(sampleBuffer: ContainerBox, format: androidx.media3.common.b_2) {
        bufferType = 5
        payload = sampleBuffer.data
        (payload as ByteReader).setPosition(12)

        var sampleSize = (payload as ByteReader).readUnsignedInt()

        if ("audio/raw" == format.l) {
            val frameSize = MediaUtils.getFrameSize(format.A, format.y)

            // For raw audio, a size of zero or one that is not a whole number of frames is
            // replaced by the frame size. For example, frame size 4 and stored size 6 give 6 % 4 =
            // 2, so the size becomes 4.
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                MediaLog.warn()
                sampleSize = frameSize
            }
        }

        // 0 means every sample stores its own size
        if (sampleSize == 0) {
            // The -1 marker tells readNextSampleSize to read each size from the payload instead of
            // returning a fixed value.
            sampleSize = -1
        }

        width = sampleSize
        // The count has to be read second, because reading the size already moved the reader's
        // position past it.
        height = (payload as ByteReader).readUnsignedInt()
    }

    /**
     * Valid only for type 3 buffers, whose payload is the state list.
     */
    fun addEntry(entry: StateVariant) {
        (payload as ArrayList<StateVariant>).add(entry)
    }

    /**
     * Returns -1 when samples carry their own sizes, as set by the type 5 constructor.
     */
    override fun getFixedSampleSize(): Int {
        return width
    }

    override fun valueFromNanos(
        time: Long,
        initialValue: ValueVector,
        targetValue: ValueVector,
        initialVelocity: ValueVector
    ): ValueVector? {
        return (payload as WrappedVectorSpec).valueFromNanos(time, initialValue, targetValue, initialVelocity)
    }

    override fun velocityFromNanos(
        time: Long,
        initialValue: ValueVector,
        targetValue: ValueVector,
        initialVelocity: ValueVector
    ): ValueVector? {
        return (payload as WrappedVectorSpec).velocityFromNanos(time, initialValue, targetValue, initialVelocity)
    }

    /**
     * Both the delay and the sample count read height, while the duration reads width.
     */
    override fun getDelayMillis(): Int {
        return height
    }

    override fun getSampleCount(): Int {
        return height
    }

    /**
     * Valid only for type 4 buffers.
     */
    fun toSampleBuffer(): DataSource {
        return NetworkDataSource(width, height, payload as SourceProperties)
    }

    fun getSample(x: Int, y: Int): Byte {
        return (payload as Array<ByteArray>)[y][x]
    }

    fun getHeight(): Int {
        return height
    }

    fun getFunction(): () -> Any? {
        return payload as () -> Any
    }

    fun getWidth(): Int {
        return width
    }

    fun setSample(x: Int, y: Int, value: Int) {
        (payload as Array<ByteArray>)[y][x] = value.toByte()
    }

    fun setBit(x: Int, y: Int, isBit: Boolean) {
        (payload as Array<ByteArray>)[y][x] = (if (isBit) 1 else 0).toByte()
    }

    override fun getDurationMillis(): Int {
        return width
    }

    /**
     * With a fixed size, each call returns width and leaves the reader untouched. With -1, each
     * call consumes the next unsigned int, so calls must follow sample order.
     */
    override fun readNextSampleSize(): Int {
        return if (width == -1) {
            (payload as ByteReader).readUnsignedInt()
        } else {
            width
        }
    }

    override fun toString(): String {
        // Only type 7 grids get a custom text form, and every other kind falls back to the
        // default.
        if (bufferType != 7) {
            return super.toString()
        }

        // Capacity allows two characters per cell plus two spare. A 1 or 0 prints after a space
        // and any other byte prints as two spaces, so a 2 by 1 grid holding 1 then 0 prints " 1 0"
        // and a newline.
        val builder = StringBuilder(width * 2 * height + 2)
        val bitmap = payload as Array<ByteArray>

        for (y in 0 until height) {
            val row = bitmap[y]

            for (x in 0 until width) {
                when (row[x].toInt()) {
                    1 -> builder.append(" 1")
                    0 -> builder.append(" 0")
                    else -> builder.append("  ")
                }
            }

            builder.append('\n')
        }

        return builder.toString()
    }
}

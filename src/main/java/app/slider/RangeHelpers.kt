package app.slider

import android.content.Context
import android.graphics.Bitmap
import android.util.Range
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.Transformation

/** Helpers of the trim bar's thumbs (RangeValue); written from that caller. */
object RangeHelpers {

    /** The length of [range] (upper minus lower). */
    fun span(range: Range<Int>): Float = (range.upper - range.lower).toFloat()

    /** Loads the drawable [resId] at [size] through [transformation] and hands it on as a bitmap. */
    fun loadBitmap(
        context: Context,
        resId: Int,
        transformation: Transformation,
        size: Size,
        onLoaded: (Bitmap) -> Any?,
    ) {
        val request = ImageRequest.Builder(context)
            .data(resId)
            .size(size)
            .transformations(transformation)
            .target(onSuccess = { drawable -> onLoaded(drawable.toBitmap()) })
            .build()
        context.imageLoader.enqueue(request)
    }
}

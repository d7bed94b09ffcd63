package app.image

import android.content.Context
import android.graphics.Bitmap
import app.util.ResultUtils

/** An image the remove-object endpoints return as base64 data, decoded (null when it is not an image). */
@Suppress("UNUSED_PARAMETER")
internal fun bytesToBitmap(context: Context, data: String): Bitmap? = ResultUtils.decodeBitmap(data)

package app.image

import android.content.Context
import android.graphics.Bitmap
import app.util.ResultUtils

/**
 * An image the remove-object endpoints return: a URL of the result (downloaded) or base64 data;
 * null when it is not an image.
 */
@Suppress("UNUSED_PARAMETER")
internal fun bytesToBitmap(context: Context, data: String): Bitmap? =
    if (data.startsWith("http")) runCatching { ResultUtils.downloadBitmap(data) }.getOrNull()
    else ResultUtils.decodeBitmap(data)

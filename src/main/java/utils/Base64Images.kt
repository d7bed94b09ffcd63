package utils

import android.graphics.Bitmap
import app.util.ResultUtils

/** The bitmap in this base64 text (the image a service answers with); null when it is no image. */
fun String.decodeBase64Bitmap(): Bitmap? = ResultUtils.decodeBitmap(this)

package app.util

import android.graphics.Bitmap

/** The image this base64 text holds; an empty or unreadable text is an error. */
fun String?.decodeBase64Image(): Bitmap = ResultUtils.decodeBase64Bitmap(orEmpty())

package app.image

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Writes [bitmap] as a PNG file in the app's cache and answers its path, or null when it cannot be
 * written. Written from its caller (the layer editor's export hands the file on as its result).
 */
fun Context.saveBitmap(bitmap: Bitmap): String? = runCatching {
    val file = File(cacheDir, "design_${System.currentTimeMillis()}.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    file.path
}.getOrNull()

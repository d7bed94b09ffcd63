package app.home

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import ixvelio.app.remove.screen.home.HomeComposeActivity
import java.io.File

/**
 * The image shared to the app, decoded whole and saved into the app's temp files; null when it
 * cannot be read. Written from its caller (handleIncomingIntent, which runs it on the IO dispatcher)
 * and from ImageUriConvertTask, the decompiled body of that IO block: decode through the home's
 * BitmapUtils, save, recycle, and the saved file's Uri.
 */
internal fun from(context: Context, uri: Uri): Uri? = try {
    val bitmapUtils = (context as HomeComposeActivity).dataLazy.value
    bitmapUtils.decodeSampledBitmap(uri, Int.MAX_VALUE)?.let { bitmap ->
        val path = bitmapUtils.saveBitmapToPath(
            bitmap,
            bitmapUtils.getTempDirectory() + "temp_" + System.currentTimeMillis() + ".jpg",
            Bitmap.CompressFormat.JPEG,
        )
        bitmap.recycle()
        path?.let { Uri.fromFile(File(it)) }
    }
} catch (e: Exception) {
    null
}

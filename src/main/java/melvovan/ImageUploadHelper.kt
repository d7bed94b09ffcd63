/*
 * Prepares images for a retouch upload: resolveCachedUri copies a source image as PNG into a
 * per-id folder under the app's files directory unless its URI already points there, and uploadUri
 * wraps a URI as an "image" multipart part and returns the retouchImage response body.
 */
package melvovan

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.session.b_2
import app.image.BitmapUtils
import integrity.ApiService
import java.io.File
import kotlinx.coroutines.delay
import app.upload.ButtonHelpers
import util.DimensionUtils

class ImageUploadHelper(
    private val application: Application,
    private val imageProcessor: BitmapUtils,
    private val uploader: ApiService
) {
    /**
     * Returns filesDir/images/snap_bg_template_cache/<id>/ with a trailing slash, creating the
     * cache folder before the id folder since File.mkdir makes only the last path segment.
     */
    fun getTemplateCacheDir(id: String): String {
        val folderPath = application.filesDir.absolutePath + "/images/snap_bg_template_cache/"
        val folder = File(folderPath)
        if (!folder.exists()) {
            folder.mkdir()
        }
        val path = application.filesDir.absolutePath + "/images/snap_bg_template_cache/$id/"
        val tempFolder = File(path)
        if (!tempFolder.exists()) {
            tempFolder.mkdir()
        }
        return path
    }

    // Tries twice to copy the image into the template cache, waiting a second after a failed load.
    suspend fun resolveCachedUri(uri: Uri, id: String): Uri? {
        repeat(2) {
            // A URI already inside the cache folder is returned unchanged, so it is not copied
            // again.
            if (uri.toString().contains(getTemplateCacheDir(id))) {
                return uri
            }
            val bitmap = BitmapUtils.loadImageSuspend(uri)
            if (bitmap != null) {
                val tempUri = BitmapUtils.saveBitmapAsUri(
                    bitmap = bitmap,
                    filePath = File(getTemplateCacheDir(id) + "temp_${System.nanoTime()}" + ".png").path,
                    compressFormat = Bitmap.CompressFormat.PNG
                )
                tempUri?.let { return it }
            } else {
                // Only a failed load waits; a failed save retries at once, and two misses return
                // null.
                delay(1000L)
            }
        }
        return null
    }

    suspend fun uploadUri(uri: Uri): Any {
        // If b_2.E accepts the path, that file is sent as is; otherwise the image is rewritten as
        // a temporary PNG first.
        val body = if (b_2.E(uri.path)) {
            ButtonHelpers.createFilePart(
                File(uri.path ?: ""),
                "image"
            )
        } else {
            DimensionUtils.loadBitmap(application, uri)!!.run {
                val tempUri = imageProcessor.saveTempBitmapAsUri(
                    bitmap = this,
                    compressFormat = Bitmap.CompressFormat.PNG
                )
                ButtonHelpers.createFilePart(
                    File(tempUri?.path ?: ""),
                    "image"
                )
            }
        }
        return uploader.retouchImage(
            inputImage = body,
            imageId = null,
            styleId = null
        ).body()!!
    }
}

/*
 * Loads, scales, rotates, composites and saves bitmaps for the app's editing screens, keeping
 * working files in one temp folder that getTempDirectory creates under the app's files directory.
 * Images come in through content URIs or file paths, and getExifRotation supplies the orientation
 * that is applied after scaling. Writes go through saveBitmapToPath, saveBitmapAsUri or direct
 * compress calls. saveImageToGallery can stamp a logo and keep an unmarked copy, then publishes
 * through MediaStore on API 29 and above or into a public folder below it. The companion object is
 * itself a BitmapUtils, so its static helpers call the instance methods on that shared object.
 */
package app.image

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import app.async.AppUtils
import async.logException
import async.logMessageWithException
import callbacks.ContinuationCallback
import coil.Coil
import coil.request.ImageRequest
import com.iab.omid.library.mmadbridge.processor.xE.OjkkEwLutOpr
import com.karumi.dexter.R
import util.DimensionUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import passport.PassportMakerLayerTransformInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import prefs.AdContext
import ixvelio.app.remove.data.SaveImageResult

open class BitmapUtils {

    /**
     * Because the companion extends BitmapUtils, qualified calls such as
     * BitmapUtils.getImageExtension inside the class resolve to this single companion instance.
     */
    companion object : BitmapUtils() {

        /**
         * Saves [bitmap] as a JPEG in the app's cache folder under [fileName] (a time-stamped name
         * when null) and gives its path (CropUriCoroutine); [mask] is the caller's default-argument
         * mask, unused.
         */
        @JvmStatic
        fun saveBitmapToCache(context: android.content.Context, bitmap: Bitmap, fileName: String?, mask: Int): String? {
            val file = File(context.cacheDir, fileName ?: "crop_${System.currentTimeMillis()}.jpg")
            // Gives the written path, or null when saveBitmapToPath hits an IOException.
            return saveBitmapToPath(bitmap, file.absolutePath, Bitmap.CompressFormat.JPEG)
        }

        /**
         * Saves [bitmap] in [utils]' temp folder in [format] and gives its path
         * (SaveBitmapToUriCoroutine); [mask] is the caller's default-argument mask, unused.
         */
        @JvmStatic
        fun saveBitmap(utils: BitmapUtils, bitmap: Bitmap, format: Bitmap.CompressFormat, mask: Int): String? =
            utils.saveTempBitmap(bitmap, "", format)

        /** The image being edited, read from the temp file (SkyWizardSuspendTask). */
        @JvmStatic
        fun generateBitmap(): Bitmap = loadTempImage()
    }

    /**
     * Each path builder in this class concatenates a file name directly onto the string returned
     * here, with no separator added.
     */
    fun getTempDirectory(): String {
        val path = AdContext.appContext().getFilesDir().getAbsolutePath() + OjkkEwLutOpr.YMFkRtb
        val directory = File(path)
        // mkdir creates only the last level and its result is ignored; the parent files directory
        // is expected to exist already.
        if (!directory.exists()) {
            directory.mkdir()
        }
        return path
    }

    fun getTempImageFile(): File = File(getTempImagePath())
    /**
     * Fixed name, so each call targets the same file, which uriToFile overwrites.
     */
    fun getAssistantTempFile(): File = File(getTempDirectory() + "temp_assistant" + getImageExtension(Bitmap.CompressFormat.JPEG))
    /**
     * Fixed working file for the image being edited; loadTempImage and the companion's
     * generateBitmap read it back.
     */
    fun getTempImagePath(): String = "${getTempDirectory()}snap_edit_temp.jpg"
    fun getLargeTempImagePath(): String = "${getTempDirectory()}snap_edit_temp_large.jpg"
    /**
     * Any format other than PNG maps to ".jpg", including WEBP.
     */
    fun getImageExtension(format: Bitmap.CompressFormat) = if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"

    suspend fun loadImageSuspend(uri: Uri) = DimensionUtils.decodeUriSuspend(AdContext.appContext(), uri)

    /**
     * The request's target wraps the continuation, so the coroutine stays suspended until
     * ContinuationCallback resumes it with Coil's result.
     */
    suspend fun loadImageRequest(url: String): Bitmap? = suspendCancellableCoroutine { continuation ->
        val request = ImageRequest.Builder(AdContext.appContext())
            .data(url)
            .target(ContinuationCallback(continuation))
            .build()
        Coil.imageLoader(AdContext.appContext()).enqueue(request)
    }

    fun loadImageFromUri(uri: Uri) = DimensionUtils.loadBitmapResult(AdContext.appContext(), uri)
    fun loadImageFromPath(filePath: String) = loadImageFromUri(Uri.fromFile(File(filePath)))

    /**
     * Throws FileNotFoundException for a missing file, and the !! throws when the data cannot be
     * decoded, so callers get either a bitmap or an exception.
     */
    fun decodeBitmapFromPath(path: String): Bitmap {
        val inputStream = FileInputStream(path)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        return bitmap!!
    }

    /**
     * Decodes a downsampled copy whose sides stay at or above reqSize where possible, then rotates
     * it upright.
     */
    fun decodeSampledBitmap(uri: Uri, reqSize: Int): Bitmap? {
        val options = BitmapFactory.Options()
        val openInputStream = AdContext.appContext().getContentResolver().openInputStream(uri)
        // The first pass only fills outWidth/outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(openInputStream, null, options)
        val height = options.outHeight
        val width = options.outWidth
        var insampleSize = 1

        if (height > reqSize || width > reqSize) {
            var halfHeight = height / 2
            var halfWidth = width / 2
            // Doubles the sample size while both halved sides still reach reqSize. Example:
            // 4000x3000 with reqSize 1000 gives halves 2000x1500; 1 passes and becomes 2, then
            // 1000x750 fails, so inSampleSize is 2 and the decode is about 2000x1500.
            while (halfHeight / insampleSize >= reqSize && halfWidth / insampleSize >= reqSize) {
                insampleSize *= 2
            }
        }

        options.inSampleSize = insampleSize
        openInputStream?.close()

        options.inJustDecodeBounds = false
        // The first stream was consumed by the bounds pass, so the content is opened again for the
        // real decode.
        val openInputStream2 = AdContext.appContext().getContentResolver().openInputStream(uri)
        val decodedBitmap = BitmapFactory.decodeStream(openInputStream2, null, options)
        openInputStream2?.close()

        if (decodedBitmap != null) {
            val exifRotation = getExifRotation(uri)
            if (exifRotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(exifRotation.toFloat())
                // Applying the EXIF rotation here returns a new bitmap; the sampled one is left
                // for the garbage collector.
                return Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true)
            }
        }

        return decodedBitmap
    }

    /**
     * Fits the longer side within maxSize, keeping the aspect ratio; min means a smaller image is
     * never enlarged.
     */
    fun scaleBitmapToMax(bitmap: Bitmap?, maxSize: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }
        val width = bitmap.getWidth()
        val height = bitmap.getHeight()
        val f = width.toFloat() / height.toFloat()
        // Landscape images cap the width. Example: 4000x3000 with maxSize 1000 gives f≈1.333 and
        // 1000x750.
        return if (f > 1.0f) {
            val targetWidth = min(maxSize, width)
            bitmap.scale(targetWidth, (targetWidth.toFloat() / f).toInt())
        } else {
            val targetHeight = min(maxSize, height)
            // Portrait and square images (f ≤ 1) cap the height. Example: 3000x4000 with maxSize
            // 1000 gives 750x1000.
            bitmap.scale((f * targetHeight.toFloat()).toInt(), targetHeight)
        }
    }

    fun saveBitmapToPath(bitmap: Bitmap, filePath: String, compressFormat: Bitmap.CompressFormat): String? {
        try {
            // The use block closes the stream even when returning from inside it; only an
            // IOException leads to null.
            FileOutputStream(filePath).use { outputStream ->
                bitmap.compress(compressFormat, 90, outputStream)
                return filePath
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    fun saveBitmapAsUri(bitmap: Bitmap, filePath: String, compressFormat: Bitmap.CompressFormat): Uri? {
        return try {
            FileOutputStream(filePath).use { outputStream ->
                bitmap.compress(compressFormat, 90, outputStream)
            }
            // Uri.parse on a plain path gives a URI without a scheme, unlike the Uri.fromFile
            // results elsewhere in this class.
            Uri.parse(filePath)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Draws original center-cropped to fill the target size, then applies the layer's scale,
     * rotation and offset about the target's center.
     */
    fun transformBitmap(original: Bitmap, targetWidth: Int, targetHeight: Int, info: PassportMakerLayerTransformInfo?): Bitmap {
        val org_w = original.getWidth().toFloat()
        val org_h = original.getHeight().toFloat()
        // The larger ratio makes the image cover both target sides. Example: 1000x500 into 400x400
        // gives max(0.4, 0.8)=0.8, so 800x400.
        val scale = max(targetWidth.toFloat() / org_w, targetHeight.toFloat() / org_h)
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        // Centers the scaled image; in the example the shift is ((400-800)/2, 0) = (-200, 0),
        // cropping 200 px from each side.
        matrix.postTranslate((targetWidth - org_w * scale) / 2, (targetHeight - org_h * scale) / 2)
        if (info != null) {
            matrix.postScale(info.scale, info.scale, targetWidth/2f, targetHeight/2f)
            matrix.postRotate(info.rotation, targetWidth/2f, targetHeight/2f)
            // Offsets recorded at referenceWidth are rescaled to the drawn width. Example: scale
            // 0.8, width 1000, referenceWidth 400 gives factor 2, so offsetX 10 moves 20 px. Both
            // axes use the width ratio.
            matrix.postTranslate(info.offsetX * ((scale * original.getWidth()) / info.referenceWidth), info.offsetY * ((scale * original.getWidth()) / info.referenceWidth))
        }
        // getConfig can be null, so ARGB_8888 is the fallback.
        val newImg = createBitmap(targetWidth, targetHeight, original.getConfig() ?: Bitmap.Config.ARGB_8888)
        val canvas1 = Canvas(newImg)
        canvas1.drawBitmap(original, matrix, null)
        // The input is recycled here, so callers must not draw or reuse original after this call.
        original.recycle()
        return newImg
    }

    /**
     * An IOException is only printed; the File for the path is returned either way.
     */
    fun saveBitmapAsPng(bitmap: Bitmap, filename: String): File {
        val path = getTempDirectory() + filename
        try {
            FileOutputStream(path).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return File(path)
    }

    fun saveTempBitmapAsUri(bitmap: Bitmap, fileNameSuffix: String = "", compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): Uri? {
        // Name pattern temp_<millis>_<suffix>.<ext>. Example: suffix "crop" with JPEG gives
        // temp_1700000000000_crop.jpg; an empty suffix leaves "temp_<millis>_.jpg".
        return saveBitmapAsUri(bitmap, "${getTempDirectory()}temp_${System.currentTimeMillis()}_$fileNameSuffix${getImageExtension(compressFormat)}", compressFormat)
    }

    fun saveTempBitmap(bitmap: Bitmap, fileNameSuffix: String = "", compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): String? {
        return saveBitmapToPath(bitmap, "${getTempDirectory()}temp_${System.currentTimeMillis()}_$fileNameSuffix${getImageExtension(compressFormat)}", compressFormat)
    }

    /**
     * Throws the same way as decodeBitmapFromPath when the working file is missing or unreadable.
     */
    fun loadTempImage() = decodeBitmapFromPath(getTempImagePath())

    /** The image the editor's text scan uploads. */
    fun getScanImagePath(): String = "${getTempDirectory()}scan_temp.jpg"

    fun loadScanBitmap() = decodeBitmapFromPath(getScanImagePath())

    fun copyUriToTempFile(uri: Uri, maxSize: Int): Uri? {
        val file = File(getTempDirectory() + "temp_" + System.currentTimeMillis() + getImageExtension(Bitmap.CompressFormat.JPEG))
        try {
            // check turns a false copy result into an IllegalStateException, so both that case and
            // any exception from the copy are logged and end in null.
            check(copyUriToFile(uri, maxSize, file)) { "Cannot copy uri: $uri" }
        } catch (e: Exception) {
            e.logException()
            return null
        }
        return Uri.fromFile(file)
    }

    /**
     * The default for addWatermark is worked out at each call. It requires the remote watermark
     * flag, the app-level allowance and the user setting, and also requires that watermarking was
     * not turned off by watching ads.
     */
    fun saveImageToGallery(
        bitmap: Bitmap,
        folderName: String = AdContext.appContext().getString(R.string.app_name),
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        addWatermark: Boolean = AppUtils.booleanOrFalse(AppConfig.getFetchConfig().enableWaterMark) && AppConfig.isWatermarkAllowed() && AppUtils.isWatermarkEnabled() && !AppUtils.getBooleanPref(AdContext.appContext(), "disable_watermark_by_watch_ads", false)): SaveImageResult? {
        var nonWaterMark: Uri? = null
        var bitmap = bitmap
        var waterMark = false
        if (addWatermark) {
            waterMark = true
            // Keep an unmarked copy before the logo is drawn onto the bitmap
            var path = saveBitmapToPath(bitmap, getTempDirectory() + "snap_edit_temp_non_water_mark.jpg", compressFormat)
            if (path != null) {
                nonWaterMark = Uri.fromFile(File(path))
            }

            val config: Bitmap.Config?= bitmap.getConfig()
            // Drawing happens on a mutable copy, so the caller's bitmap is never changed; the copy
            // is owned here and recycled on every exit path.
            val mutableBitmap = bitmap.copy(config ?: Bitmap.Config.ARGB_8888, true )

            val canvas = Canvas(mutableBitmap)
            val drawable1 = ContextCompat.getDrawable(AdContext.appContext(), ixvelio.app.remove.R.drawable.ixvelio_logo) as Drawable

            val widthPixels = AdContext.appContext().getResources().getDisplayMetrics().widthPixels
            // Scales the logo by image width over screen width, so it has the same relative size
            // it would have on a screen-wide preview.
            val ratio: Float = canvas.width / widthPixels.toFloat()

            val iconHeight = DimensionUtils.dpToPx(AdContext.appContext(), 20f) * ratio
            val iconWidth = DimensionUtils.dpToPx(AdContext.appContext(), 88f) * ratio
            val margin = DimensionUtils.dpToPx(AdContext.appContext(), 8f) * ratio

            // 178 of 255 is about 70% opacity.
            drawable1.setAlpha(178)
            // Moves the origin to the bottom-left corner, inset by the margin, so bounds starting
            // at 0,0 place the logo there.
            canvas.translate(margin, canvas.height - iconHeight - margin)
            drawable1.setBounds(0, 0, iconWidth.toInt(), iconHeight.toInt())
            drawable1.draw(canvas)
            bitmap = mutableBitmap
        }

        if (Build.VERSION.SDK_INT >= 29) {
            val imageContentValues = BitmapUtils.buildImageContentValues(compressFormat)
            imageContentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/" + folderName)
            // While is_pending is set, the new MediaStore entry stays hidden from other apps until
            // the write finishes and the update clears the flag.
            imageContentValues.put("is_pending", true)

            val insertUri = AdContext.appContext()
                .contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageContentValues)

            return if (insertUri != null) {
                val openOutputStream = AdContext.appContext().contentResolver.openOutputStream(insertUri)

                if (openOutputStream != null) {
                    try {
                        check(openOutputStream.use { bitmap.compress(compressFormat, 90, it) }) { "Cannot write image" }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Removes the half-created MediaStore row so a failed save leaves no empty
                        // gallery entry.
                        AdContext.appContext().contentResolver.delete(insertUri, null, null)
                        if (waterMark)
                            bitmap.recycle()
                        return null
                    }
                }
                imageContentValues.put("is_pending", false)
                AdContext.appContext().contentResolver.update(insertUri, imageContentValues, null, null)

                if (waterMark)
                    bitmap.recycle()

                // The second URI is the unmarked copy when a watermark was drawn, and otherwise
                // the same URI as the first.
                SaveImageResult(insertUri, nonWaterMark ?: insertUri)
            }else {
                if (waterMark)
                    bitmap.recycle()
                null
            }

        }
        else {
            // Below API 29 the image goes into a folder at the root of external storage, named
            // after folderName.
            val path = Environment.getExternalStorageDirectory().toString() + File.separator + folderName
            val fileStorage = File(path)
            if (!fileStorage.exists()) {
                fileStorage.mkdirs()
            }
            // The current time in milliseconds is the file name, e.g. 1700000000000.jpg.
            val filename = System.currentTimeMillis().toString() + BitmapUtils.getImageExtension(compressFormat)

            return try {
                val imageFile = File(fileStorage, filename)
                val openOutputStream = FileOutputStream(imageFile)

                try {
                    check(openOutputStream.use { bitmap.compress(compressFormat, 90, it) }) { "Cannot write image" }
                } catch (e: Exception) {
                    e.printStackTrace()
                    imageFile.delete()
                    if (waterMark)
                        bitmap.recycle()
                    return null
                }

                if (imageFile.absolutePath != null) {
                    val contentValues = BitmapUtils.buildImageContentValues(compressFormat)
                    // The _data column gives MediaStore the file path so the gallery can index the
                    // file written directly.
                    contentValues.put("_data", imageFile.absolutePath)

                    AdContext.appContext().contentResolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                }
                if (waterMark)
                    bitmap.recycle()

                // Returns a FileProvider URI for the file, not the MediaStore row.
                val fileUri = AppUtils.getFileProviderUri(AdContext.appContext(), imageFile)
                SaveImageResult(fileUri, nonWaterMark ?: fileUri)
            } catch (e: IOException) {
                "Unable to create new file ".logMessageWithException(e)
                null
            }
        }
    }

    fun buildImageContentValues(format: Bitmap.CompressFormat): ContentValues {
        val mimeType = if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg"
        return ContentValues().apply {
            put("mime_type", mimeType)
            // date_added is in seconds and datetaken is in milliseconds, as MediaStore expects.
            put("date_added", System.currentTimeMillis() / 1000)
            put("datetaken", System.currentTimeMillis())
        }
    }

    /**
     * With a null suffix, createTempFile names the file "snap_edit_camera<random>.tmp" in the
     * app-specific external Pictures folder.
     */
    fun createTempCameraFile(): File = File.createTempFile("snap_edit_camera", null, AdContext.appContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)).apply {
        absolutePath
    }

    /** Copies the content at [uri] as it is into the assistant's temp file and returns that file. */
    fun uriToFile(uri: Uri): File {
        val file = getAssistantTempFile()
        val input = AdContext.appContext().contentResolver.openInputStream(uri)
            ?: throw FileNotFoundException(uri.toString())
        input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
        return file
    }

    fun copyUriToFile(uri: Uri, maxSize: Int, destFile: File): Boolean {
        // JPEG with flag true, so quality 80.
        return compressUriToFile(uri, maxSize, destFile, Bitmap.CompressFormat.JPEG, true)
    }

    /**
     * Writes a copy of uri scaled so its longer side is at most size, rotated per EXIF, and
     * flattened on white when a transparent PNG goes to a format without alpha. Returns whether
     * compress succeeded.
     */
    fun compressUriToFile(uri: Uri, size: Int, destFile: File, compressFormat: Bitmap.CompressFormat, flag: Boolean): Boolean {
        var bm: Bitmap?
        var result: Bitmap?
        var width: Int
        var height: Int
        val filePath = uri
        val max_size = size
        val openInputStream = AdContext.appContext().getContentResolver().openInputStream(filePath)
        // This first stream is kept for the full decode below; a null here means the URI cannot be
        // read, so nothing is written.
        if (openInputStream == null) {
            return false
        }

        val exifRotation = getExifRotation(filePath)

        var options = BitmapFactory.Options()
        // Bounds-only pass on a second stream to learn the source size.
        options.inJustDecodeBounds = true
        val inputStream2 = AdContext.appContext().getContentResolver().openInputStream(uri)

        inputStream2.use { BitmapFactory.decodeStream(it, null, options) }

        width = options.outWidth
        height = options.outHeight
        // Example: 4000x3000 with size 1000 gives ratio ≈1.333 and a target of 1000x750; 3000x4000
        // gives 750x1000.
        val ratioBitmap = width.toFloat() / height.toFloat()
        if (ratioBitmap > 1f) {
            width = min(max_size, width)
            height = (width.toFloat() / ratioBitmap).toInt()
        } else {
            height = min(max_size, height)
            width = (height * ratioBitmap).toInt()
        }

        // The full image is decoded at its original size before scaling, so peak memory follows
        // the source dimensions.
        bm = openInputStream.use { BitmapFactory.decodeStream(it) }
        if (bm != null)
            bm = Bitmap.createScaledBitmap(bm, width, height, true)

        if (exifRotation != 0 && bm != null) {
            val matrix = Matrix()
            matrix.postRotate(exifRotation.toFloat())
            result = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        }
        else {
            result = bm
        }

        val mimeType = AdContext.appContext().getContentResolver().getType(filePath)
        val s = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // Transparent PNGs get a white background when saved in a format without alpha
        if (s == "png" && AppUtils.booleanOrFalse(result?.hasAlpha()) && compressFormat != Bitmap.CompressFormat.PNG) {
            result = result?.let { copyOnWhiteBackground(it) }
        }
        // flag chooses quality 80 when true and 100 when false.
        val compressed = AppUtils.booleanOrFalse(result?.let { bmp -> FileOutputStream(destFile).use { bmp.compress(compressFormat, if (flag) 80 else 100, it) } })
        // result is recycled before returning, so the caller gets only the file.
        result?.recycle()
        return compressed
    }

    /**
     * Shrinks the image so width plus height is about maxImageSize, crops both sides to multiples
     * of 64, applies the EXIF rotation and always writes JPEG at quality 80.
     */
    fun resizeAndSaveUri(inputUri: Uri, maxImageSize: Int, outputFile: File) {
        var bm: Bitmap
        var result: Bitmap

        val filePath = inputUri
        val max_size = maxImageSize
        val openInputStream = AdContext.appContext().getContentResolver().openInputStream(filePath)
        if (openInputStream == null) {
            return
        }

        val exifRotation = getExifRotation(filePath)

        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        val inputStream2 = AdContext.appContext().getContentResolver().openInputStream(inputUri)
        inputStream2.use { BitmapFactory.decodeStream(it, null, options) }

        var width = options.outWidth
        var height = options.outHeight
        val ratioBitmap = width.toFloat() / height.toFloat()
        val maxRatio = max_size.toFloat() / 1.0f
        var finalWidth = width
        var finalHeight = height

        bm = openInputStream.use { BitmapFactory.decodeStream(it) }
        // Example: 4000x3000 with max 1400 gives ratio ≈1.333, finalHeight = 1400/2.333 = 600 and
        // finalWidth = 800, a sum of 1400. Images already within the limit keep their size.
        if (width + height > maxImageSize) {
            finalHeight = (maxRatio / (1 + ratioBitmap)).toFloat().toInt()
            finalWidth = (finalHeight * ratioBitmap).toFloat().toInt()
            bm = Bitmap.createScaledBitmap(bm, finalWidth, finalHeight, true)
        }
        // Crop both sides down to multiples of 64, keeping the image centered
        if (finalWidth % 64 != 0 || finalHeight % 64 != 0) {
            // Continuing the example: 800 becomes 768 with xOffset 16, and 600 becomes 576 with
            // yOffset 12, so the output is 768x576.
            val newWidth = (finalWidth/64)*64
            val xOffset = (finalWidth - newWidth)/2
            val newHeight = (finalHeight/64)*64
            val yOffset = (finalHeight-newHeight)/2
            bm = Bitmap.createBitmap(bm, xOffset, yOffset, newWidth, newHeight)
        }

        // Rotation comes after the crop, so the multiple-of-64 sides are only swapped by it, never
        // changed.
        if (exifRotation != 0) {
            val matrix = Matrix()
            matrix.postRotate(exifRotation.toFloat())
            result = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true)
        }
        else {
            result = bm
        }

        val mimeType = AdContext.appContext().getContentResolver().getType(filePath)
        val s = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        if (s == "png" && result.hasAlpha()) {
            result = copyOnWhiteBackground(result)
        }
        // The output is always JPEG, which is why transparent PNG sources are flattened on white
        // just above.
        FileOutputStream(outputFile).use { result.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        result.recycle()
    }

    /**
     * Draws each face bitmap into its rectangle on swappedBitmap, saves the result as JPEG and
     * returns the path; swappedBitmap must be mutable and is recycled.
     */
    fun drawFacesAndSave(
        swappedBitmap: Bitmap,
        faces: List<Pair<List<Int>, Bitmap?>>,
        scale: Int
    ): String {
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }

        // Each face is (rectangle as x, y, width, height; face bitmap)
        Canvas(swappedBitmap).apply {
            var nonNullFaces = faces.filter { it.second != null }
            for (face in nonNullFaces) {
                val newBitmap = if (face.second != null)
                    Bitmap.createScaledBitmap(face.second!!, face.first[2] * scale, face.first[3] * scale, true)
                     else null
                // Rectangles are in pre-scale units. Example: [10, 20, 50, 60] with scale 2 draws
                // a 100x120 face at (20, 40).
                drawBitmap(newBitmap!!, face.first[0].toFloat() * scale.toFloat(), face.first[1] * scale.toFloat(), paint)
            }
        }

        // The returned path has no file extension, although the content is JPEG.
        val tempFile = getTempDirectory() + "Temp_image" + System.currentTimeMillis()
        saveBitmapToPath(swappedBitmap, tempFile, Bitmap.CompressFormat.JPEG)
        swappedBitmap.recycle()
        return tempFile
    }

    /**
     * Crops the faceInfo rectangle from the image at sourceFile, stretches it to the target size,
     * paints targetBitmap over it and saves the result as JPEG to a new temp path.
     */
    fun overlayImageOnBitmap(sourceFile: String, targetBitmap: Bitmap, faceInfo: ArrayList<Number>, preCalcScale: Int, targetWidth: Int, targetHeight: Int): String {
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }

        val sourceBitmap = BitmapUtils.decodeBitmapFromPath(sourceFile)
        // faceInfo holds x, y, width and height in units multiplied by preCalcScale; a rectangle
        // outside the source makes createBitmap throw.
        val mask = Bitmap.createBitmap(
            sourceBitmap, faceInfo[0].toInt() * preCalcScale, faceInfo[1].toInt() * preCalcScale,
            faceInfo[2].toInt() * preCalcScale, faceInfo[3].toInt() * preCalcScale, null, false
        )
        val bmp_masked = mask.scale(targetWidth, targetHeight).copy(Bitmap.Config.ARGB_8888, true)
        // targetBitmap is drawn on top at the origin, so the crop shows only where targetBitmap is
        // transparent; targetBitmap itself is not recycled here.
        Canvas(bmp_masked).drawBitmap(targetBitmap, 0f, 0f, paint)
        val tempFile = getTempDirectory() + "Temp_image" + System.currentTimeMillis()
        saveBitmapToPath(bmp_masked, tempFile, Bitmap.CompressFormat.JPEG)
        bmp_masked.recycle()
        sourceBitmap.recycle()
        return tempFile
    }

    /**
     * Returns a new ARGB_8888 bitmap; the input stays owned by the caller.
     */
    fun copyOnWhiteBackground(bitmap: Bitmap): Bitmap {
        val newImage: Bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        newImage.eraseColor(Color.WHITE)

        val canvas = Canvas(newImage)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return newImage
    }

    @Throws(FileNotFoundException::class)
    fun getExifRotation(uri: Uri): Int {
        val inputStream = AdContext.appContext().getContentResolver().openInputStream(uri) ?: return 0
        val exif = inputStream.use { ExifInterface(it) }
        // Only the three pure rotations map to degrees; flipped, transposed, normal and missing
        // orientations all give 0.
        return when (
            exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
        ) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    fun writeBase64ToFile(content: String, filename: String): File {
        // Base64.decode throws IllegalArgumentException on malformed input, before any file is
        // touched.
        val decodedBytes = Base64.decode(content, Base64.DEFAULT)
        // An existing file with the same name in the temp folder is overwritten.
        FileOutputStream(getTempDirectory() + filename).use { fos ->
            fos.write(decodedBytes)
        }
        return File(getTempDirectory() + filename)
    }
}

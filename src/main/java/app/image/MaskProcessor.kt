/*
 * Builds object-removal bitmaps and runs detection calls. createMaskedBitmap cuts an output image
 * down to a merged mask and fills the rest from the input, and mergeLayers stacks the mask layer
 * files. runDetection hands its arguments to EraseObjectJob on the IO dispatcher. scan uploads a
 * session id or the temp image, then applyMasks gives each suggested object a thumbnail cropped
 * from the temp image.
 */
package app.image

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import app.async.logThrowable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import integrity.ApiService
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.DetectObjectModel

class MaskProcessor(
    val application: Application,
    @JvmField val imageHelper: BitmapUtils,
    val api: ApiService
) {

    /**
     * Layers are drawn in list order, so later paths cover earlier ones. An empty list gives a
     * fully transparent bitmap, and any decode or scale exception is logged and returns null.
     */
    fun mergeLayers(layers: List<String>, width: Int, height: Int): Bitmap? {
        return try {
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)

            for (path in layers) {
                val layer = BitmapUtils.decodeBitmapFromPath(path)
                val scaledLayer = Bitmap.createScaledBitmap(layer, width, height, true)
                canvas.drawBitmap(scaledLayer, 0f, 0f, paint)
            }

            result
        } catch (e: Exception) {
            e.logThrowable()
            null
        }
    }

    /**
     * Keeps output pixels where the merged mask is opaque and shows input pixels behind them
     * elsewhere. If there are no layers, the mask is fully transparent, so only the input remains.
     * If merging fails, the whole output is kept.
     */
    fun createMaskedBitmap(
        path: String?,
        input: Bitmap,
        output: Bitmap
    ): Bitmap? {
        val maxSize = AppConfig.getRemoveObjectConfig().highDimension ?: 1920

        val originalWidth = input.width
        val originalHeight = input.height

        val aspectRatio = originalWidth.toFloat() / originalHeight
        val targetWidth: Int
        val targetHeight: Int

        // For 4000x3000 with maxSize 1920, aspect 1.333 gives 1920x1440. For 3000x4000 the else
        // branch gives 1440x1920, and square images take the else branch too. Images already under
        // maxSize keep their size.
        if (aspectRatio > 1f) {
            targetWidth = minOf(originalWidth, maxSize)
            targetHeight = (targetWidth / aspectRatio).toInt()
        } else {
            targetHeight = minOf(originalHeight, maxSize)
            targetWidth = (targetHeight * aspectRatio).toInt()
        }

        val reducedInput = BitmapUtils.scaleBitmapToMax(input, maxSize) ?: return null
        // The output is copied as a mutable ARGB bitmap before scaling. A null copy or scale
        // returns null.
        val reducedOutput = output.copy(Bitmap.Config.ARGB_8888, true)
            ?.let { Bitmap.createScaledBitmap(it, targetWidth, targetHeight, true) } ?: return null

        val result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()

        canvas.drawBitmap(reducedOutput, 0f, 0f, paint)
        // With DST_IN, the canvas keeps the drawn output only where the mask has alpha,
        // multiplying their alphas.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        val layers = path?.let { com.facebook.internal.o0_2.Z(it) } ?: emptyList()
        val mergedMask = mergeLayers(layers, targetWidth, targetHeight)

        mergedMask?.let {
            canvas.drawBitmap(it, 0f, 0f, paint)
        }

        // DST_OVER paints the input only beneath what remains, filling the areas the mask removed.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        canvas.drawBitmap(reducedInput, 0f, 0f, paint)

        return result
    }

    suspend fun runDetection(
        autoDetect: Boolean,
        styleMask: String,
        imagePath: String,
        inputBitmap: Bitmap?,
        maskPath: String?,
        outputBitmap: Bitmap?,
        subjectLayers: List<String>,
        definiteFillMasks: List<DetectObjectModel>,
        possibleFillMasks: List<String>,
        instructionText: String?,
        model: String?
    ) = withContext(
        kotlinx.coroutines.Dispatchers.IO
    ) {
        // EraseObjectJob's argument order differs from this method's parameter order, and this
        // processor itself is passed in. Whatever run() returns is the result.
        EraseObjectJob(
            imagePath,
            inputBitmap,
            this@MaskProcessor,
            maskPath,
            outputBitmap,
            instructionText,
            model,
            autoDetect,
            styleMask,
            definiteFillMasks,
            subjectLayers,
            possibleFillMasks
        ).run()
    }

    /**
     * Scans for removable objects: the session's image when [sessionId] names one, else the temp
     * image uploaded in a new session. Each found object gets its thumbnail (applyMasks).
     */
    suspend fun scan(sessionId: String?): ixvelio.app.remove.network.model.CustomResult<ObjectScan> {
        // An empty id counts as no session, so exactly one of the session part and the image part
        // is sent.
        val session = sessionId?.takeIf { it.isNotEmpty() }
        val sessionPart = session?.let { okhttp3.MultipartBody.Part.createFormData("session_id", it) }
        val imagePart = if (session == null) {
            val file = imageHelper.getTempImageFile()
            okhttp3.MultipartBody.Part.createFormData("original_preview_image", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        } else null
        val result = app.network.safeApiCall { api.autoSuggestObjects(java.util.Locale.getDefault().language, sessionPart, imagePart) }
        return when (result) {
            is ixvelio.app.remove.network.model.CustomResult.Success -> {
                val ids = result.data.suggestObjectIds.orEmpty()
                // Thumbnails are cut from the temp image even when an existing session was named.
                // An Error result is returned unchanged.
                val objects = applyMasks(this, imageHelper.loadTempImage(), result.data.objects, ids.toSet())
                ixvelio.app.remove.network.model.CustomResult.Success(ObjectScan(result.data.sessionId, objects, ids))
            }
            is ixvelio.app.remove.network.model.CustomResult.Error -> result
        }
    }

    companion object {
        fun applyMasks(
            processor: MaskProcessor,
            sourceBitmap: Bitmap,
            models: List<DetectObjectModel>,
            requiredLabels: Set<String>,
        ): List<DetectObjectModel> {
            // sortedWith is stable, so objects the required-label comparator treats as equal keep
            // their descending-accuracy order.
            val sortedModels = models.sortedByDescending { it.accuracy }.sortedWith(
                RequiredMaskComparator(requiredLabels, 0)
            )

            // The box is read as left, top, right, bottom and needs at least four entries. The
            // models are changed in place, so the caller's objects get the thumbnail too.
            sortedModels.forEach { model ->
                val box = RectF(model.box[0], model.box[1], model.box[2], model.box[3])
                val mask = objectThumbnailBase64(sourceBitmap, box)
                model.maskImageBase64 = mask
            }

            return sortedModels
        }
    }
}

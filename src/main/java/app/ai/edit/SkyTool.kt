/*
 * Produces sky replacement bitmaps from network results. fetchSkyMask uploads an image and decodes
 * the mask that comes back. composeWithBackground tints a base bitmap with its own average colour,
 * then lays the first available background over it wherever the mask is transparent. Mask request
 * errors propagate, while compositing failures return null.
 */
package app.ai.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.core.app.q0
import androidx.core.graphics.createBitmap
import utils.decodeBase64Bitmap as decodeOutput
import app.image.AverageColorTask
import app.image.BitmapUtils
import app.network.runRequest
import upload.toFormDataPart as createFileBody
import integrity.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.SkyMaskResponse
import ixvelio.app.remove.screen.removebg.editbackground.PhotoCategory
import java.io.File

class SkyTool(
    val imageStore: BitmapUtils,
    val backgroundService: ApiService,
    source: SkyWizard
) : q0(source) {
    val api: ApiService get() = backgroundService

    /**
     * Builds the preview by running BitmapPreviewTask on the IO dispatcher.
     */
    override suspend fun B0(): Any? = withContext(Dispatchers.IO) { BitmapPreviewTask(this@SkyTool).preview() }

    suspend fun fetchSkyMask(file: File): Bitmap? {
        // The file is sent as a form part named input_image. An error result is rethrown, and a
        // response without outputImage gives null.
        val body = file.createFileBody("input_image")
        val result = runRequest(ToolsLoadJob(this, body))
        val data = when (result) {
            is CustomResult.Success -> {
                (result.data as SkyMaskResponse).outputImage
            }

            is CustomResult.Error -> throw result.exception
        }
        return data?.decodeOutput()
    }

    suspend fun pickDefaultBackgroundUrl(): String {
        val result = runRequest(PollResultJob(this))
        // A failed request or an unexpected payload type gives null categories, so the chain below
        // returns an empty string instead of throwing.
        val categories = ((result as? CustomResult.Success)?.data as? BackgroundResponse)?.mapBackgroundsToCategories()
        return categories.orEmpty().firstOrNull()?.backgrounds.orEmpty().firstOrNull()?.url.orEmpty()
    }

    /**
     * Duplicate URLs are dropped before items are grouped by category in first-seen order, so the
     * first category holds the earliest distinct background.
     */
    private fun BackgroundResponse.mapBackgroundsToCategories(): List<PhotoCategory> =
        backgrounds
            .orEmpty()
            .distinctBy { it.url }
            .groupBy { it.category }
            .map { (category, backgroundItems) -> PhotoCategory(category ?: "", backgroundItems, false) }

    suspend fun composeWithBackground(
        baseBitmap: Bitmap, mask: Bitmap
    ): Bitmap? {
        @Suppress("UNCHECKED_CAST")
        val fallbackColor = withContext(Dispatchers.IO, AverageColorTask(baseBitmap, null) as suspend CoroutineScope.() -> Int)
        try {
            val bgUrl = pickDefaultBackgroundUrl()
            val bgBitmap = imageStore.loadImageRequest(bgUrl) ?: return null

            val result = createBitmap(baseBitmap.width, baseBitmap.height, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val canvas = Canvas(result)

            // Tint the base image with its color before laying the background on top
            canvas.drawBitmap(baseBitmap, 0f, 0f, paint)
            paint.color = fallbackColor
            val opacityPercent = 100f
            val backgroundOpacity = 100f
            // With opacityPercent at 100, this is 100 / 100 * 255 = 255, a fully opaque tint.
            paint.alpha = (opacityPercent / 100f * 255).toInt()
            paint.style = Paint.Style.FILL
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
            canvas.drawRect(0f, 0f, result.width.toFloat(), result.height.toFloat(), paint)

            val overlay = bgBitmap.blendOverlay(
                mask,
                backgroundOpacity,
                result.width,
                result.height
            )
            canvas.drawBitmap(overlay, 0f, 0f, null)
            return result
        } catch (e: Exception) {
            return null
        }
    }

    fun Bitmap.blendOverlay(
        mask: Bitmap,
        opacity: Float,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap {
        // The background is scaled to the base size so the two layers line up. An opacity of 50
        // would give alpha 127, because 127.5 is truncated.
        val scaled = imageStore.transformBitmap(this, targetWidth, targetHeight, null)
        val result = createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.alpha = (opacity / 100f * 255).toInt()

        val canvas = Canvas(result)
        canvas.drawBitmap(scaled, 0f, 0f, paint)
        // Punch the mask shape out of the scaled background
        paint.alpha = 255
        // DST_OUT keeps the background only where the mask is transparent. The mask is stretched
        // over the whole target rectangle, so its size need not match the base.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        canvas.drawBitmap(
            mask,
            null,
            RectF(0f, 0f, targetWidth.toFloat(), targetHeight.toFloat()),
            paint
        )

        return result
    }
}

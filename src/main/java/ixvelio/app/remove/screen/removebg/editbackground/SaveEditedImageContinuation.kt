package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.toColorInt
import app.image.BitmapProcessor
import app.image.BitmapUtils
import app.transform.ImageTransform
import app.ui.popup.ProgressLoading
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import gq.r0
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun EditBackgroundViewModel.saveEditedImage() {
    val startingBitmap = state.value.editBitmap ?: return
    val selected = state.value.selectedItemId ?: return
    val backgroundType = selected.first ?: return
    val backgroundKey = selected.second ?: return

    /* step 1: optionally apply object transform (scale/translate/rotate) */
    var preMaskBitmap: Bitmap = startingBitmap
    state.value.objectInfo?.let { info ->
        val w = startingBitmap.width
        val h = startingBitmap.height
        val tx = (w.toFloat() * info.translateX) / info.pivotW
        val ty = (h.toFloat() * info.translateY) / info.pivotH
        val translated = with(repository) {
            Bitmap.createBitmap(w, h, startingBitmap.config ?: Bitmap.Config.ARGB_8888)
        }
        val matrix = android.graphics.Matrix().apply {
            postScale(info.scale, info.scale, w / 2f, h / 2f)
            postRotate(info.rotation, w / 2f, h / 2f)
            postTranslate(tx, ty)
        }
        Canvas(translated).drawBitmap(startingBitmap, matrix, Paint())
        preMaskBitmap = translated
    }

    /* show progress popup */
    state.update { it.copy(progressLoading = ProgressLoading(0)) }

    val isColorBackground = backgroundType is ColorCategory
    val result: Bitmap? = if (!isColorBackground) {
        val blur = state.value.blur
        val backgroundInfo = state.value.backgroundInfo
        val workBitmap = preMaskBitmap
        withContext(r0.c) {
            applyMaskComposite(imageRepository, backgroundKey, workBitmap, backgroundInfo, blur)
        }
    } else {
        val opacity = state.value.opacity
        val workBitmap = preMaskBitmap
        withContext(r0.c) {
            applyColorFill(workBitmap, backgroundKey, opacity)
        }
    }

    if (result == null) {
        resetState()
        m(1400, SaveFailed)
        return
    }

    /* lower-alpha color fills benefit from PNG output for transparency */
    val format = if (isColorBackground && (backgroundKey.toColorInt() == Color.TRANSPARENT || state.value.opacity < 100f)) {
        Bitmap.CompressFormat.PNG
    } else {
        Bitmap.CompressFormat.JPEG
    }
    val savedFile = repository.saveTempBitmap(result, compressFormat = format)
    val exportedUri = savedFile?.let { Uri.fromFile(File(it)) }
    if (exportedUri == null) {
        m(1400, SaveFailed)
        resetState()
    } else {
        state.update {
            it.copy(
                progressLoading = null,
                exportedUri = exportedUri,
                shouldShowSaveImagePopup = true
            )
        }
    }

    result.recycle()
}

/**
 * The edited image over the photo at [backgroundUrl] (a remote url or a picked photo's uri), as the
 * preview shows it: the photo blurred by [blur] (a 0-100 slider value, radius blur / 100 * 25),
 * scaled to cover the image and centred, then moved, scaled and turned by [backgroundInfo] (its
 * translation measured on a view of pivotW x pivotH). Null when the photo does not load.
 * Written from its caller.
 */
private suspend fun applyMaskComposite(
    processor: BitmapProcessor,
    backgroundUrl: String,
    foreground: Bitmap,
    backgroundInfo: ImageTransform?,
    blur: Float
): Bitmap? {
    val context = processor.application
    val request = ImageRequest.Builder(context).data(backgroundUrl).allowHardware(false).build()
    val drawable = (context.imageLoader.execute(request) as? SuccessResult)?.drawable ?: return null
    val background = drawable.toBitmap().copy(Bitmap.Config.ARGB_8888, true) ?: return null
    // The blur script takes radii above 0 only.
    if (blur > 0f) {
        BitmapProcessor.applyBlur(processor, background, blur)
    }
    val w = foreground.width
    val h = foreground.height
    val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val coverScale = maxOf(w.toFloat() / background.width, h.toFloat() / background.height)
    val matrix = android.graphics.Matrix().apply {
        postScale(coverScale, coverScale)
        postTranslate((w - background.width * coverScale) / 2f, (h - background.height * coverScale) / 2f)
        if (backgroundInfo != null) {
            postScale(backgroundInfo.scale, backgroundInfo.scale, w / 2f, h / 2f)
            postRotate(backgroundInfo.rotation, w / 2f, h / 2f)
            postTranslate(
                w * backgroundInfo.translateX / backgroundInfo.pivotW,
                h * backgroundInfo.translateY / backgroundInfo.pivotH
            )
        }
    }
    val canvas = Canvas(result)
    canvas.drawBitmap(background, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    canvas.drawBitmap(foreground, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
    background.recycle()
    return result
}

/**
 * The edited image over the colour [colorHex] at [opacity] percent, as the preview shows it (a
 * transparent colour stays transparent). Null when the colour does not parse. Written from its
 * caller.
 */
private fun applyColorFill(foreground: Bitmap, colorHex: String, opacity: Float): Bitmap? {
    val color = try {
        colorHex.toColorInt()
    } catch (e: IllegalArgumentException) {
        return null
    }
    val result = Bitmap.createBitmap(foreground.width, foreground.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    if (color != Color.TRANSPARENT) {
        canvas.drawColor(Color.argb((opacity / 100f * 255).toInt().coerceIn(0, 255), Color.red(color), Color.green(color), Color.blue(color)))
    }
    canvas.drawBitmap(foreground, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
    return result
}

package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.core.graphics.toColorInt
import app.image.BitmapUtils
import app.ui.popup.ProgressLoading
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

package app.editor.background

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.e_2

// The pieces of the editor's text scan (scanTextSuggestions), written from its calls.

/** What the text scan reported, shown as the editor's top message. */
enum class TextScanStatus { NO_TEXT_DETECTED, SUGGESTION_FOUND }

/** A found text mask: the decoded mask and its data (the scanned-mask state of the text erase). */
typealias DetectedSuggestion = ScannedMask

/** The text erase state after a scan that found no text. */
private object NoTextSuggestion : e_2() {
    override fun toString() = "NO_TEXT"
}

internal val emptySuggestion: e_2
    get() = NoTextSuggestion

/** Writes the edited image, at most the remove-object high dimension, to the scan file. */
internal fun prepareTextScan(viewModel: EditorViewModel, uri: Uri) {
    val maxDim = app.image.AppConfig.getRemoveObjectConfig().highDimension ?: 1920
    val bitmap = viewModel.bitmapUtils.decodeSampledBitmap(uri, maxDim) ?: return
    viewModel.bitmapUtils.saveBitmapToPath(bitmap, viewModel.bitmapUtils.getScanImagePath(), Bitmap.CompressFormat.JPEG)
}

/**
 * Whether the scan image may hold text. No on-device detector ships with the build, so once the
 * detection set-up (initJob) is done the server scan decides, as TextDetectionCheckCoroutine does
 * when no detector is loaded.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun containsText(viewModel: EditorViewModel, bitmap: Bitmap): Boolean {
    viewModel.initJob?.join()
    return true
}

/*
 * Draws a video thumbnail by delegating to whatever painter the current PickerState yields, and
 * keeps alpha, color filter and the last drawn size in observable state. updateThumbnail swaps the
 * state and the painter, and onDraw reads them, so a swap triggers a redraw through Compose state.
 * As a RememberObserver it owns a coroutine scope that exists only between onRemembered and
 * onForgotten or onAbandoned. That scope runs CollectItemsCoroutine with this painter. The
 * remember callbacks are forwarded to the active painter when that painter is itself a
 * RememberObserver.
 */
package app.picker.ui

import android.content.Context
import android.os.Trace
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VideoThumbnailPainter(
    val context: Context,
    val thumbnailSource: ThumbnailSize) : Painter(), RememberObserver {
    var currentThumbnail: PickerState = EmptyPickerState
    val sizeState = MutableStateFlow(Size.Zero)
    val painterState = mutableStateOf<Painter?>(null)

    var activePainter: Painter? = null

    val alphaState = mutableFloatStateOf(1f)
    val colorFilterState = mutableStateOf<ColorFilter?>(null)
    val thumbnailState = mutableStateOf<PickerState>(currentThumbnail)
    val loadState = mutableStateOf<Painter?>(null)
    var onLoaded: ((PickerState) -> Unit)? = null
    var scope: CoroutineScope? = null

    /**
     * Stays Unspecified until a painter is set, so layout treats the thumbnail as having no
     * intrinsic size.
     */
    override val intrinsicSize: Size
        get() = painterState.value?.intrinsicSize ?: Size.Unspecified

    fun updateThumbnail(result: PickerState) {
        val previous = currentThumbnail
        currentThumbnail = result
        thumbnailState.value = result
        val painter = result.getPainter()
        activePainter = painter
        painterState.value = painter
        // While remembered, hand the remember callbacks over from the old painter to the new one
        if (scope != null) {
            val prevPainter = previous.getPainter()
            val newPainter = result.getPainter()
            // The painters are compared by identity, so callbacks are forwarded only when the two
            // states yield different painter objects.
            if (prevPainter !== newPainter) {
                (prevPainter as? RememberObserver)?.onForgotten()
                (newPainter as? RememberObserver)?.onRemembered()
            }
        }
        // This runs after all state is updated, whether or not the painter is currently
        // remembered.
        onLoaded?.invoke(result)
    }

    override fun DrawScope.onDraw() {
        // MutableStateFlow drops values equal to the current one, so repeated draws at the same
        // size emit nothing new.
        sizeState.value = size
        painterState.value?.let { painter ->
            with(painter) {
                draw(size, alphaState.floatValue, colorFilterState.value)
            }
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        alphaState.floatValue = alpha
        // Returning true means this painter applies the alpha itself, by passing it to the inner
        // painter in onDraw.
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        colorFilterState.value = colorFilter
        // As with alpha, the filter is kept here and handed to the inner painter on each draw.
        return true
    }

    override fun onRemembered() {
        Trace.beginSection("VideoThumbnailPainter.onRemembered")
        try {
            // The null check makes a repeated onRemembered do nothing instead of starting a second
            // scope and collector.
            if (scope == null) {
                // SupervisorJob stops one failing child from cancelling the scope, and
                // Main.immediate runs work at once when already on the main thread.
                scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
                (activePainter as? RememberObserver)?.onRemembered()
                scope!!.launch(block = CollectItemsCoroutine(this))
            }
        } finally {
            Trace.endSection()
        }
    }

    override fun onAbandoned() {
        scope?.let { it.cancel() }
        // Clearing scope lets a later onRemembered start again, and stops updateThumbnail from
        // forwarding remember callbacks.
        scope = null
        (activePainter as? RememberObserver)?.onAbandoned()
    }

    override fun onForgotten() {
        scope?.let { it.cancel() }
        // Same teardown as onAbandoned, after which the active painter receives onForgotten.
        scope = null
        (activePainter as? RememberObserver)?.onForgotten()
    }
}

package render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSliders
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A layer's filter job, written from its caller (LayerImageView.setFilter launches it in the view's
 * scope, cancelling the one before): each adjustment of [filters] sets the adjust menu's slider of the
 * same label (AdjustmentSliders); the GPU filters of the sliders moved off their default are applied to
 * [source] together, and "opacity" draws the result at its alpha (0..100 onto 0..255). The result becomes
 * the view's display bitmap; the display bitmap before it ([previous]) is freed unless it is the source.
 * With every slider at its default the source itself is shown.
 */
class ApplyFilterBlock(
    private val source: Bitmap,
    private val filters: List<LayerAdjust>,
    private val view: LayerImageView,
    private val previous: Bitmap?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sliders = AdjustmentSliders.defaults()
        for (adjust in filters) {
            sliders.firstOrNull { it.label == adjust.id }?.setCurrentValue(adjust.value)
        }
        val changed = sliders.filter { it.currentValue != it.defaultValue }
        val result = if (changed.isEmpty()) source else withContext(Dispatchers.Default) {
            val gpuFilters = changed.mapNotNull { it.adjuster?.filter }
            val filtered = if (gpuFilters.isEmpty()) source else GPUImage(view.context).run {
                setFilter(GPUImageFilterGroup(gpuFilters))
                getBitmapWithFilterApplied(source, false)
            }
            val opacity = changed.firstOrNull { it.label == "opacity" } ?: return@withContext filtered
            val faded = Bitmap.createBitmap(filtered.width, filtered.height, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { alpha = (255 * opacity.currentValue / 100).toInt() }
            Canvas(faded).drawBitmap(filtered, 0f, 0f, paint)
            if (filtered !== source) filtered.recycle()
            faded
        }
        view.displayBitmap = result
        view.requestLayout()
        view.invalidate()
        if (previous !== view.sourceBitmap && previous !== result) l_2.I(previous)
    }
}

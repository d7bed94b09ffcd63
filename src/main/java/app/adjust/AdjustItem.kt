/*
 * Describes one image adjustment control: its range, its default and its current value. Each value
 * change is also sent to an adapter as a percentage, and that adapter is chosen from the concrete
 * Adjustment type.
 */
package app.adjust

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as Adjustment
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter as BlurAdjustment
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter as BrightnessAdjustment
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter as ContrastAdjustment
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter as ExposureAdjustment
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter as HueAdjustment
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter as SaturationAdjustment
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter as VignetteAdjustment
import filters.AdjustmentFilterAdapter
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustmentFilter

abstract class AdjustItem(
    val id: String,
    val source: Adjustment,
    val labelRes: Int,
    val iconRes: Int,
    val minValue: Float,
    val maxValue: Float,
    val defaultValue: Float
) {

    /**
     * Each known Adjustment subtype gets an adapter with its own integer code. Any other type gets
     * null, and updates then only store the value.
     */
    val listener: AdjustmentFilter? = when (source) {
        is BrightnessAdjustment -> AdjustmentFilterAdapter(source, 4)
        is ContrastAdjustment -> AdjustmentFilterAdapter(source, 1)
        is SaturationAdjustment -> AdjustmentFilterAdapter(source, 0)
        is HueAdjustment -> AdjustmentFilterAdapter(source, 3)
        is ExposureAdjustment -> AdjustmentFilterAdapter(source, 2)
        is BlurAdjustment -> AdjustmentFilterAdapter(source, 6)
        is VignetteAdjustment -> AdjustmentFilterAdapter(source, 5)
        else -> null
    }

    var value = defaultValue

    /**
     * Runs after listener is initialized, so the default value reaches the adapter during
     * construction.
     */
    init {
        updateValue(defaultValue)
    }

    // Stores the value and forwards it to the listener as a percentage of the min..max range
    fun updateValue(v: Float) {
        value = v
        // E.g. with min -100, max 100 and v 0 this gives 50; toInt truncates toward zero.
        val percent = ((v - minValue) / (maxValue - minValue) * 100).toInt()
        listener?.applyValue(percent)
    }
}

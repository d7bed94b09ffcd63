package filters

import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustmentFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter

/**
 * Sends an adjust item's slider percentage to its GPUImage filter; [kind] is the filter type as
 * app.adjust.AdjustItem numbers it (0 saturation, 1 contrast, 2 exposure, 3 hue, 4 brightness,
 * 5 vignette, 6 blur). Written from that caller; the ranges are those of the layer editor's slider
 * listener (AdjustmentSliderListener), which drives the same filters.
 */
class AdjustmentFilterAdapter(adjustment: Adjustment, private val kind: Int) : AdjustmentFilter(adjustment) {

    override fun applyValue(value: Int) {
        when (kind) {
            0 -> (filter as GPUImageSaturationFilter).setSaturation(percentToRange(value, 0f, 1f))
            1 -> (filter as GPUImageContrastFilter).setContrast(percentToRange(value, 0f, 2f))
            2 -> (filter as GPUImageExposureFilter).setExposure(percentToRange(value, -4f, 4f))
            // The listener writes the hue uniform in radians; GPUImage's setter takes degrees.
            3 -> (filter as GPUImageHueFilter).setHue(Math.toDegrees(percentToRange(value, 0f, 2f).toDouble()).toFloat())
            4 -> (filter as GPUImageBrightnessFilter).setBrightness(percentToRange(value, -1f, 1f))
            5 -> {
                val start = percentToRange(100 - value, 0f, 1f)
                val vignette = filter as GPUImageVignetteFilter
                vignette.setVignetteStart(start)
                vignette.setVignetteEnd(0.45f + start)
            }
            else -> (filter as GPUImageGaussianBlurFilter).setBlurSize(percentToRange(value, 0f, 10000f))
        }
    }

}

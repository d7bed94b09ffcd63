package app.collage

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSliderModel
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter

// AdjustmentSliderModel's mask: 16 = the range starts at -100, 32 = it ends at 100.
private const val FROM_MINUS_100 = 16
private const val TO_100 = 32

/**
 * The collage's adjust menu items (PickerViewModel.adjusts), written from their caller: the same
 * sliders as the layer editor's adjustments (AdjustmentSliders) without opacity, each on the GPU
 * filter that AdjustItem drives, all starting at 0 (brightness, contrast and exposure in -100..100,
 * saturation in -100..0, hue, vignette and blur in 0..100). A new list each time.
 */
fun defaultAdjustItems(): List<AdjustmentSliderModel> = listOf(
    AdjustmentSliderModel("brightness", GPUImageBrightnessFilter(), R.string.layer_adjust_brightness, R.drawable.ic_layer_adjust_brightness, 0f, FROM_MINUS_100 or TO_100),
    AdjustmentSliderModel("contrast", GPUImageContrastFilter(), R.string.layer_adjust_contrast, R.drawable.ic_layer_adjust_contrast, 0f, FROM_MINUS_100 or TO_100),
    AdjustmentSliderModel("saturation", GPUImageSaturationFilter(), R.string.layer_adjust_saturation, R.drawable.ic_layer_adjust_saturation, 0f, FROM_MINUS_100),
    AdjustmentSliderModel("exposure", GPUImageExposureFilter(), R.string.layer_adjust_exposure, R.drawable.ic_layer_adjust_exposure, 0f, FROM_MINUS_100 or TO_100),
    AdjustmentSliderModel("hue", GPUImageHueFilter(), R.string.layer_adjust_hue, R.drawable.ic_layer_adjust_hue, 100f, 0),
    AdjustmentSliderModel("vignette", GPUImageVignetteFilter(), R.string.layer_adjust_vignette, R.drawable.ic_layer_adjust_vignette, 100f, 0),
    AdjustmentSliderModel("blur", GPUImageGaussianBlurFilter(), R.string.layer_adjust_blur, R.drawable.ic_layer_adjust_blur, 100f, 0),
)

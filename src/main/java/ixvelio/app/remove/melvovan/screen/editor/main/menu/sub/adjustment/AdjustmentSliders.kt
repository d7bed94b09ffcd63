package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import filters.BlurAdjustment
import filters.BrightnessAdjustment
import filters.ContrastAdjustment
import filters.ExposureAdjustment
import filters.HueAdjustment
import filters.SaturationAdjustment
import filters.VignetteAdjustment
import ixvelio.app.remove.R

/**
 * The layer editor's adjustments, written from their callers (the adjust menu's controller starts from
 * them, a layer's filter job looks its LayerAdjusts up in them by label): one slider for each GPU filter
 * that AdjustmentSliderListener drives, and "opacity", which has no filter and sets the layer's alpha.
 * Each slider's range puts its default on the filter's neutral value as the listener maps it (brightness,
 * contrast and exposure at the middle of -100..100, saturation at the top of -100..0, hue, vignette and
 * blur at the bottom of 0..100); opacity runs 0..100 from 100.
 */
object AdjustmentSliders {

    // AdjustmentSlider's mask: 16 = the range starts at -100, 32 = it ends at 100, 64 = the default is 0.
    private const val FROM_MINUS_100 = 16
    private const val TO_100 = 32
    private const val DEFAULT_0 = 64

    /** A new list each time: the sliders keep their current values. */
    @JvmStatic
    fun defaults(): List<AdjustmentSlider> = listOf(
        AdjustmentSlider("brightness", BrightnessAdjustment(), R.string.layer_adjust_brightness, R.drawable.ic_layer_adjust_brightness, 0f, 0f, FROM_MINUS_100 or TO_100 or DEFAULT_0),
        AdjustmentSlider("contrast", ContrastAdjustment(), R.string.layer_adjust_contrast, R.drawable.ic_layer_adjust_contrast, 0f, 0f, FROM_MINUS_100 or TO_100 or DEFAULT_0),
        AdjustmentSlider("saturation", SaturationAdjustment(), R.string.layer_adjust_saturation, R.drawable.ic_layer_adjust_saturation, 0f, 0f, FROM_MINUS_100 or DEFAULT_0),
        AdjustmentSlider("exposure", ExposureAdjustment(), R.string.layer_adjust_exposure, R.drawable.ic_layer_adjust_exposure, 0f, 0f, FROM_MINUS_100 or TO_100 or DEFAULT_0),
        AdjustmentSlider("hue", HueAdjustment(), R.string.layer_adjust_hue, R.drawable.ic_layer_adjust_hue, 0f, 0f, TO_100 or DEFAULT_0),
        AdjustmentSlider("vignette", VignetteAdjustment(), R.string.layer_adjust_vignette, R.drawable.ic_layer_adjust_vignette, 0f, 0f, TO_100 or DEFAULT_0),
        AdjustmentSlider("blur", BlurAdjustment(), R.string.layer_adjust_blur, R.drawable.ic_layer_adjust_blur, 0f, 0f, TO_100 or DEFAULT_0),
        AdjustmentSlider("opacity", null, R.string.layer_adjust_opacity, R.drawable.ic_layer_adjust_opacity, 0f, 100f, TO_100),
    )
}

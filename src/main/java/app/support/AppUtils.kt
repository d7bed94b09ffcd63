package app.support

import android.graphics.PointF
import filters.BrightnessFilter
import filters.ContrastFilter
import filters.SaturationFilter
import filters.SharpnessFilter
import filters.VignetteFilter
import filters.WarmthFilter
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.Adjustment

/**
 * Only the low 24 bits are kept, so alpha is dropped. For example, 0xFF336699 gives "#336699".
 */
fun Int.formatHexColor(): String {
  return String.format("#%06X", 0xFFFFFF and this)
}

fun getDefaultAdjustments(): List<Adjustment> {
  return listOf(
    Adjustment(
      "Brightness", BrightnessFilter(),
      R.string.editor_tool_adjustment_brightness, R.drawable.ic_adjustment_brightness_32, 0.0f,
    ),
    Adjustment(
      "Contrast", ContrastFilter(),
      R.string.editor_tool_adjustment_contrast, R.drawable.ic_adjustment_contrast_32, 0.0f,
    ),
    Adjustment(
      "Warmth", WarmthFilter(),
      R.string.editor_tool_adjustment_warmth, R.drawable.ic_adjustment_warmth_32, 0.0f,
    ),
    Adjustment(
      "Saturation", SaturationFilter(),
      R.string.editor_tool_adjustment_saturation, R.drawable.ic_adjustment_saturation_32, 0.0f,
    ),
    Adjustment(
      "Vignette", VignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f)),
      R.string.editor_tool_adjustment_vignette, R.drawable.ic_adjustment_vignette_32, 100.0f,
    ),
    Adjustment(
      "Sharpness", SharpnessFilter(),
      R.string.editor_tool_adjustment_clarity, R.drawable.ic_adjustment_clarity_32, 0.0f,
    ),
  )
}

/** The helpers above as their callers name them (AppUtils.formatHexColor, AppUtils.getAdjustmentTools). */
object AppUtils {
  fun formatHexColor(color: Int): String = color.formatHexColor()

  fun getAdjustmentTools(): List<Adjustment> = getDefaultAdjustments()
}

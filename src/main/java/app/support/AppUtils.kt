package app.support

/**
 * Only the low 24 bits are kept, so alpha is dropped. For example, 0xFF336699 gives "#336699".
 */
fun Int.formatHexColor(): String {
  return String.format("#%06X", 0xFFFFFF and this)
}

/** The helpers above as their callers name them (AppUtils.formatHexColor; getAdjustmentTools stands in AppUtilsMerged.kt). */
object AppUtils {
  fun formatHexColor(color: Int): String = color.formatHexColor()

  /** The collage's adjustment tools (PickerViewModel.adjusts): a new list each time. */
  fun getAdjustmentTools() = app.collage.defaultAdjustItems()
}

/*
 * An immutable snapshot of every text-style setting the editor changes, covering font, colour,
 * spacing, decoration flags, opacity, stroke and shadow. The ViewModel changes one field at a time
 * with copy. The colours are nullable strings.
 */
package ixvelio.app.remove.screen.editor.addtext

data class UiState(
  val selectedFont: Int,
  val textColor: String?,
  val spacing: Int,
  val lineHeight: Int,
  val textAlignment: TextAlignment,
  val isBold: Boolean,
  val isItalic: Boolean,
  val isUnderline: Boolean,
  val isStrikeThrough: Boolean,
  val textOpacity: Float,

  val strokeColor: String?,
  val strokeOpacity: Float,
  val strokeSize: Float,
  val shadowColor: String?,
  val shadowOpacity: Float,
  val shadowBlur: Float,
  val shadowAngle: Float,
  val shadowDistance: Float,
) {
  /**
   * Copies each field of EditorTextStyle one for one. The primary constructor has no defaults, so
   * a new field must be mapped here before the code compiles.
   */
  constructor(style: EditorTextStyle) : this(
    selectedFont = style.selectedFont,
    textColor = style.textColor,
    spacing = style.spacing,
    lineHeight = style.lineHeight,
    textAlignment = style.textAlignment,
    isBold = style.isBold,
    isItalic = style.isItalic,
    isUnderline = style.isUnderline,
    isStrikeThrough = style.isStrikeThrough,
    textOpacity = style.textOpacity,

    strokeColor = style.strokeColor,
    strokeOpacity = style.strokeOpacity,
    strokeSize = style.strokeSize,
    shadowColor = style.shadowColor,
    shadowOpacity = style.shadowOpacity,
    shadowBlur = style.shadowBlur,
    shadowAngle = style.shadowAngle,
    shadowDistance = style.shadowDistance,
  )
}

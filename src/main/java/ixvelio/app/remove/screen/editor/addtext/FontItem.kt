/*
 * Describes one font choice: a font resource, sample text and size.
 */
package ixvelio.app.remove.screen.editor.addtext

data class FontItem(
  val font: Int,
  val text: String = "Aa",
  val fontSize: Float = 24f
)

package textstyle

import android.widget.TextView
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

/** Another import name of [util.ViewAlignmentUtils]. */
typealias ViewAlignmentUtils = util.ViewAlignmentUtils

/** Sets the font resource [font] in the Typeface [style]. */
fun TextView.setTextFont(font: Int, style: Int) = util.ViewAlignmentUtils.setTextTypeface(this, font, style)

/** Shows the text style [item]: its font, size, colour, alignment and letter spacing. */
fun TextView.applyTextItem(item: TextItem) {
    setTextFont(item.font, item.textStyle)
    textSize = item.textSize
    setTextColor(item.textColor)
    gravity = item.gravity
    letterSpacing = item.characterSpacing
    isAllCaps = item.allCaps
}

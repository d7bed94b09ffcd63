/*
 * Groups the selection, opacity, blur, object and background info as one value with data-class
 * equality.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import common.BitmapResult
import model.ItemInfo

data class HistoryParams(
    val selectedItemId: BitmapResult?,
    val opacity: Float,
    val blur: Float,
    val objectInfo: ItemInfo?,
    val backgroundInfo: ItemInfo?
)

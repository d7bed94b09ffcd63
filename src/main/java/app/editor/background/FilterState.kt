/*
 * Holds a chosen LUT filter, its strength and an origin image uri.
 */
package app.editor.background

import android.net.Uri
import ixvelio.app.remove.network.model.LUTItem

data class FilterState(
    val filterItem: LUTItem?,
    val filterValue: Float,
    val originImage: Uri?
)

/*
 * A FrameLayout that inflates its item binding into itself and holds an item, a click listener and
 * a selected flag for the caller to set.
 */
package norvitra.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.BackdropItemBinding
import ixvelio.app.remove.norvitra.data.ClothItem

internal class BackdropItemView(context: Context) : FrameLayout(context) {
    val binding: BackdropItemBinding =
        BackdropItemBinding.inflate(LayoutInflater.from(context), this, true)

    var clickListener: View.OnClickListener? = null

    var item: ClothItem? = null

    @JvmField var itemSelected: Boolean = false

    /**
     * Only stores the flag; nothing in this view redraws when it changes.
     */
    fun setItemSelected(itemSelected: Boolean) {
        this.itemSelected = itemSelected
    }
}

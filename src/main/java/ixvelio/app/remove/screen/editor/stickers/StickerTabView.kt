/*
 * Sticker tab cell that inflates its layout into itself and binds it. item, itemSelected and
 * clickListener are plain fields with no setter logic, so assigning them does not update the
 * views.
 */
package ixvelio.app.remove.screen.editor.stickers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import itembinding.EditorStickerTabItemViewBinding
import ixvelio.app.remove.R

class StickerTabView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set) {
    val binding: EditorStickerTabItemViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sticker_tab_item_view, this)
        binding = EditorStickerTabItemViewBinding.bind(this)
    }

    /**
     * Must be assigned before it is read, or the access throws.
     */
    lateinit var item: StickerTab

    var itemSelected: Boolean = false

    var clickListener: View.OnClickListener? = null
}

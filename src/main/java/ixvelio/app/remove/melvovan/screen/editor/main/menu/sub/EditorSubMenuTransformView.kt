/*
 * Edits a layer's flip and rotation and reports each edit as a new copy of the item through
 * callback. setItem stores the item twice. defaultItem keeps it unchanged as the reset point and
 * the switched-off value, while inputItem follows the latest edited copy. transformInfo is the
 * working transform that each button changes and then copies into inputItem. The switch and done
 * handlers pick inputItem when the switch is on and defaultItem when it is off.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import databinding.EditorSubMenuTransformBinding
import menuitem.EditorMenuItem
import menuitem.copyItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import kotlin.math.abs

class EditorSubMenuTransformView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    val binding: EditorSubMenuTransformBinding

    /**
     * Working transform. Each button derives the next value from it, so setItem should load it
     * before any edits.
     */
    private var transformInfo = LayerTransformInfo()

    var callback: ((EditorMenuItem) -> Unit)? = null
        set(value) {
            field = value
        }
    private var defaultItem: EditorMenuItem? = null
    private var inputItem: EditorMenuItem? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_transform, this)
        binding = EditorSubMenuTransformBinding.bind(this).apply {
            viewTop.tvTitle.text =
                context.getString(R.string.common_transform)
            // Flips toggle, so pressing twice returns to the starting state. Before setItem,
            // inputItem is null and nothing is reported.
            c_2.u(transformFlipHorizontal) {
                transformInfo = transformInfo.copy(flipHorizontal = !transformInfo.flipHorizontal)
                inputItem?.let { notifyItem(it.copyItem(transform = transformInfo)) }
            }
            c_2.u(transformFlipVertical) {
                transformInfo = transformInfo.copy(flipVertical = !transformInfo.flipVertical)
                inputItem?.let { notifyItem(it.copyItem(transform = transformInfo)) }
            }
            c_2.u(transform90) {
                // Rotation steps by 90 modulo 360, so 270 goes to 0. A start of 45 cycles through
                // 135, 225, 315 and back to 45.
                transformInfo = transformInfo.copy(rotation = (transformInfo.rotation + 90f) % 360f)
                inputItem?.let { notifyItem(it.copyItem(transform = transformInfo)) }
            }
            c_2.u(viewTop.ivIcon) {
                // Resets the working transform to the one from setItem and reports defaultItem.
                // notifyItem also makes defaultItem the current inputItem.
                transformInfo = defaultItem?.transformInfo ?: LayerTransformInfo()
                defaultItem?.let { notifyItem(it) }
            }
            c_2.u(viewTop.switchEnable) {
                // Switching off reports the original item but keeps inputItem, so switching on
                // again restores the edits.
                val item = if (viewTop.switchEnable.isChecked) inputItem else defaultItem
                item?.let { callback?.invoke(it) }
            }
        }
    }

    fun setDoneClickListener(listener: ((EditorMenuItem) -> Unit)) {
        c_2.u(binding.viewTop.tvDone) {
            val item = if (binding.viewTop.switchEnable.isChecked) inputItem else defaultItem
            item?.let { listener.invoke(it) }
        }
    }

    fun setItem(item: EditorMenuItem) {
        defaultItem = item
        inputItem = item
        transformInfo = item.transformInfo
        // The switch starts on, so done returns the edited item unless the user turns the switch
        // off.
        binding.viewTop.switchEnable.isChecked = true
    }

    fun notifyItem(item: EditorMenuItem) {
        inputItem = item
        callback?.invoke(item)
    }

    companion object {
        /**
         * True when the absolute rotation lies in 45..135 or 225..315, with both ends included.
         * For example, 90 and -270 give true, and 180 gives false.
         */
        fun isVerticalRotation(rotation: Float) =
            abs(rotation) in 45f..135f || abs(rotation) in 225f..315f
    }
}

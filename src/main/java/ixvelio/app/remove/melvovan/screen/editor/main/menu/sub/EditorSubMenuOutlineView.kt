/*
 * Edits a layer's outline with an enable switch, a color list, and size and blur sliders, and
 * reports each change through callback together with the item being edited. setItem must run
 * first, because it fills inputItem, which updateOutline and the done handler both read.
 * bindOutline only fills the controls and never notifies. updateOutline records appliedOutline and
 * invokes callback only when the value really changes and is not none on both sides. Slider and
 * color edits go through applySliderValues, which builds a new outline by copying defaultOutline
 * with the current control values.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import databinding.EditorSubMenuOutlineBinding
import menuitem.EditorMenuItem
import menuitem.copyItem
import outlineutil.isNone
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import util.clampToRange
import util.toColorHex

class EditorSubMenuOutlineView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    val binding: EditorSubMenuOutlineBinding

    private val colorEpoxyController by lazy {
        ColorEpoxyController()
    }

    var callback: ((EditorMenuItem, LayerOutline) -> Unit)? = null
        set(value) {
            field = value
        }
    /**
     * Template for outlines built from the controls. Fields that no slider or color drives come
     * from here, and its color is used when no color is selected.
     */
    private var defaultOutline = LayerOutline.Default
    /**
     * Last outline passed to updateOutline or loaded by setItem. updateOutline compares each new
     * value against it to decide whether callback fires.
     */
    var appliedOutline = LayerOutline.None
    /**
     * Set only by setItem. It is read when invoking callback and in the done handler, so both need
     * setItem to have run.
     */
    private lateinit var inputItem: EditorMenuItem

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_outline, this)
        binding = EditorSubMenuOutlineBinding.bind(this).also { b ->
            b.viewTop.tvTitle.text =
                context.getString(R.string.edit_layer_add_outline_title)

            b.rvColor.run {
                setItemSpacingDp(8)
                setController(colorEpoxyController)
                colorEpoxyController.callbacks = object : ColorEpoxyController.Callbacks {
                    override fun onColorPickerClick() {}
                    override fun onColorSelected(color: String) = applySliderValues()
                }
            }
            // Resets to the default outline. The controls show it, and it is reported through
            // updateOutline.
            c_2.u(b.viewTop.ivIcon) {
                bindOutline(defaultOutline)
                updateOutline(defaultOutline)
            }
            // Slider handlers act only when fromUser is true.
            b.sliderSize.a { _, _, fromUser ->
                if (fromUser) applySliderValues()
            }
            b.sliderBlur.a { _, _, fromUser ->
                if (fromUser) applySliderValues()
            }
            // Turning the switch on rebuilds the outline from the controls. Turning it off reports
            // None.
            c_2.u(b.viewTop.switchEnable) {
                if (b.viewTop.switchEnable.isChecked) {
                    applySliderValues()
                } else {
                    updateOutline(LayerOutline.None)
                }
            }
        }
    }

    fun setItem(menuItem: EditorMenuItem) {
        if (!menuItem.outline.isNone) {
            setItemNormal(menuItem)
        } else {
            setDefaultItemIfInputNone(menuItem)
        }
    }

    private fun setDefaultItemIfInputNone(menuItem: EditorMenuItem) {
        // For a text item with no outline, size scales with the text size but is capped at 8. A
        // textSize of 30 gives 30 / 3 = 10, which becomes 8. A textSize of 12 gives 4.
        val value = if (menuItem is EditorMenuTextItem) {
            LayerOutline.Default.copy(
                size = minOf(8, menuItem.textItem.textSize.toInt() / 3)
            )
        } else {
            LayerOutline.Default
        }
        // inputItem now carries the new outline. updateOutline then reports it unless
        // appliedOutline already equals value.
        inputItem = menuItem.copyItem(outline = value)
        bindOutline(value)
        updateOutline(value)
    }

    private fun setItemNormal(menuItem: EditorMenuItem) {
        inputItem = menuItem
        // An existing outline is shown and recorded as applied without invoking callback.
        bindOutline(menuItem.outline.also {
            appliedOutline = it
        })
    }

    fun applySliderValues() {
        // Any slider or color edit turns the outline on, even if the switch was off.
        binding.viewTop.switchEnable.isChecked = true
        val colorSelect =
            colorEpoxyController.selectedItem?.let {
                Color.parseColor(it)
            } ?: defaultOutline.color
        val size = binding.sliderSize.value.toInt()
        val blur = binding.sliderBlur.value.toInt()
        updateOutline(defaultOutline.copy(
            size = size, blur = blur, color = colorSelect
        ))
    }

    fun updateOutline(newValue: LayerOutline) {
        // Two values that both count as none do not fire, even if they are unequal. Equal values
        // do not fire either. appliedOutline is overwritten in every case.
        val isBothNone = appliedOutline.isNone && newValue.isNone
        val shouldUpdate = !isBothNone && appliedOutline != newValue
        appliedOutline = newValue
        if (shouldUpdate) {
            callback?.invoke(inputItem, newValue)
        }
    }

    fun bindOutline(item: LayerOutline) {
        binding.apply {
            viewTop.switchEnable.isChecked = !item.isNone
            // Slider values are clamped to 0..100 before being set.
            sliderBlur.value = clampToRange(
                item.blur,
                0f, 100f
            )
            sliderSize.value = clampToRange(
                item.size,
                0f, 100f
            )
            // For a none outline the color selection is left as it was, so re-enabling reuses the
            // last chosen color.
            if (!item.isNone) {
                colorEpoxyController.selectedItem = toColorHex(item.color)
            }
        }
    }

    fun setDoneClickListener(listener: ((EditorMenuItem) -> Unit)) {
        // The listener receives inputItem as setItem left it. Later slider or color edits only
        // reach callback and do not change inputItem.
        c_2.u(binding.viewTop.tvDone) {
            listener.invoke(inputItem)
        }
    }
}

/*
 * Edits a layer's shadow with direction presets, an enable switch, a color list, and intensity,
 * blur, distance and direction sliders, and reports changes through callback with the edited item.
 * setItem must run first to fill inputItem. Presets and resets go through applyShadow, which shows
 * a shadow with bindShadow and then reports it with updateShadow. Slider and color edits go
 * through applySliderValues, which copies the current preset, defaultShadow, with the control
 * values. updateShadow keeps appliedShadow and fires callback only on a real change that is not
 * none on both sides.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import databinding.EditorSubMenuShadowBinding
import menuitem.EditorMenuItem
import menuitem.copyItem
import shadowutil.isNone
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import util.clampToRange
import util.toColorHex

class EditorSubMenuShadowView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    val binding: EditorSubMenuShadowBinding

    private val colorEpoxyController by lazy {
        ColorEpoxyController()
    }

    var callback: ((EditorMenuItem, LayerShadow) -> Unit)? = null
        set(value) {
            field = value
        }
    /**
     * Current preset. Selecting a direction icon replaces it, and applySliderValues copies from
     * it, so the id and any field not driven by a control come from the chosen preset. Its color
     * is used when no color is selected.
     */
    private var defaultShadow = LayerShadow.BelowRight
    /**
     * Last shadow passed to updateShadow or loaded by setItem. It is the baseline for deciding
     * whether callback fires.
     */
    var appliedShadow = LayerShadow.None
    /**
     * Set only by setItem. It is read by updateShadow and by the done handler.
     */
    private lateinit var inputItem: EditorMenuItem

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_shadow, this)
        binding = EditorSubMenuShadowBinding.bind(this).also { b ->
            b.viewTop.tvTitle.text =
                context.getString(R.string.edit_layer_add_shadow_title)

            b.rvColor.run {
                setItemSpacingDp(8)
                setController(colorEpoxyController)
                colorEpoxyController.callbacks = object : ColorEpoxyController.Callbacks {
                    override fun onColorPickerClick() {}
                    override fun onColorSelected(color: String) = applySliderValues()
                }
            }
            // Switches the preset direction and shows it in the menu
            val selectShadow = { preset: LayerShadow ->
                defaultShadow = preset
                applyShadow(preset)
            }
            // Each direction icon applies its preset as a whole, so the sliders jump to that
            // preset's values.
            c_2.u(b.icShadowBelow) {
                selectShadow(LayerShadow.Below)
            }
            c_2.u(b.icShadowRight) {
                selectShadow(LayerShadow.Right)
            }
            c_2.u(b.icShadowBelowRight) {
                selectShadow(LayerShadow.BelowRight)
            }
            c_2.u(b.icShadowBelowLeft) {
                selectShadow(LayerShadow.BelowLeft)
            }
            // Reapplies the current preset. This may be the last direction chosen rather than
            // BelowRight.
            c_2.u(b.viewTop.ivIcon) {
                applyShadow(defaultShadow)
            }
            b.sliderIntensity.a { _, _, fromUser ->
                if (fromUser) applySliderValues()
            }
            b.sliderBlur.a { _, _, fromUser ->
                if (fromUser) applySliderValues()
            }
            b.sliderDistance.a { _, _, fromUser ->
                if (fromUser) applySliderValues()
            }
            // The direction slider registers through changeListeners. Like the other sliders, it
            // reacts only when fromUser is true.
            b.sliderDirection.changeListeners.add { _, _, fromUser ->
                if (fromUser) applySliderValues()
            }
            // Turning the switch on rebuilds the shadow from the controls. Turning it off reports
            // None.
            c_2.u(b.viewTop.switchEnable) {
                if (b.viewTop.switchEnable.isChecked) {
                    applySliderValues()
                } else {
                    updateShadow(LayerShadow.None)
                }
            }
        }
    }

    fun setItem(menuItem: EditorMenuItem) {
        if (!menuItem.shadow.isNone) {
            setItemNormal(menuItem)
        } else {
            setDefaultItemIfInputNone(menuItem)
        }
    }

    private fun setDefaultItemIfInputNone(menuItem: EditorMenuItem) {
        // A text item with no shadow starts from BelowRight with distance 10.
        val value = if (menuItem is EditorMenuTextItem) {
            LayerShadow.BelowRight.copy(distance = 10f)
        } else {
            LayerShadow.BelowRight
        }
        inputItem = menuItem.copyItem(shadow = value)
        // applyShadow both shows and reports the shadow, unlike setItemNormal, which only shows
        // it.
        applyShadow(inputItem.shadow)
    }

    private fun setItemNormal(menuItem: EditorMenuItem) {
        inputItem = menuItem
        // Recorded as applied, so a later updateShadow with the same value does not fire.
        appliedShadow = menuItem.shadow
        bindShadow(menuItem.shadow)
    }

    fun applySliderValues() {
        // Any slider or color edit forces the switch on.
        binding.viewTop.switchEnable.isChecked = true
        val intensity = binding.sliderIntensity.value.toInt()
        val blur = binding.sliderBlur.value.toInt()
        val colorSelect =
            colorEpoxyController.selectedItem?.let {
                Color.parseColor(it)
            } ?: defaultShadow.color
        // distance and direction pass the slider values unchanged, while intensity and blur are
        // truncated with toInt. For example, a blur slider at 12.7 gives 12.
        updateShadow(defaultShadow.copy(
            intensity = intensity, blur = blur, color = colorSelect,
            distance = binding.sliderDistance.value,
            direction = binding.sliderDirection.value
        ))
    }

    fun applyShadow(shadow: LayerShadow) {
        bindShadow(shadow)
        updateShadow(shadow)
    }

    fun updateShadow(newValue: LayerShadow) {
        val isBothNone = appliedShadow.isNone && newValue.isNone
        // Two values that both count as none do not fire, even if they are unequal. Equal values
        // do not fire either.
        val shouldUpdate = !isBothNone && appliedShadow != newValue
        appliedShadow = newValue
        if (shouldUpdate) {
            callback?.invoke(inputItem, newValue)
        }
    }

    fun bindShadow(item: LayerShadow) {
        binding.apply {
            viewTop.switchEnable.isChecked = !item.isNone
            // The icon whose preset id matches is marked selected. An id matching none of the four
            // presets leaves all four unselected.
            icShadowBelow.isSelected = item.id == LayerShadow.Below.id
            icShadowRight.isSelected = item.id == LayerShadow.Right.id
            icShadowBelowRight.isSelected = item.id == LayerShadow.BelowRight.id
            icShadowBelowLeft.isSelected = item.id == LayerShadow.BelowLeft.id
            sliderBlur.value = clampToRange(
                item.blur,
                0f, 100f
            )
            sliderIntensity.value = clampToRange(
                item.intensity,
                0f, 100f
            )
            // distance and direction are truncated with toInt before clamping. Direction is
            // clamped to -100..100, and the other sliders to 0..100.
            sliderDistance.value = clampToRange(
                item.distance.toInt(),
                0f, 100f
            )
            sliderDirection.value = clampToRange(
                item.direction.toInt(),
                -100f, 100f
            )
            // For a none shadow the color selection is left as it was.
            if (!item.isNone) {
                colorEpoxyController.selectedItem = toColorHex(item.color)
            }
        }
    }

    fun setDoneClickListener(listener: ((EditorMenuItem) -> Unit)) {
        // The listener receives inputItem as setItem left it, not the later edits sent through
        // callback.
        c_2.u(binding.viewTop.tvDone) {
            listener.invoke(inputItem)
        }
    }
}

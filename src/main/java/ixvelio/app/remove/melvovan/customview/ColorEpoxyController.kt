/*
 * Builds the Epoxy model list for a row of color choices: an optional picker entry followed by one
 * swatch model per color string. Every public property is delegated to RebuildOnChangeDelegate, so
 * assigning any of them requests a new buildModels pass. A swatch click writes selectedItem before
 * telling the callbacks, so the next build marks that color as selected. Callbacks may be null, in
 * which case clicks only update the selection.
 */
package ixvelio.app.remove.melvovan.customview

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

class ColorEpoxyController : EpoxyController() {

    var selectedItem: String? by RebuildOnChangeDelegate<String?>(this, null)
    var callbacks: Callbacks? by RebuildOnChangeDelegate<Callbacks?>(this, null)
    var colors: List<String> by RebuildOnChangeDelegate<List<String>>(this, emptyList())
    var iconSizeDp: Float by RebuildOnChangeDelegate<Float>(this, 32.0f)
    var enablePicker: Boolean by RebuildOnChangeDelegate<Boolean>(this, true)

    interface Callbacks {
        fun onColorPickerClick()

        fun onColorSelected(color: String)
    }

    private fun colorPickerView() {
        val model = ColorPickerViewModel()
        model.id("color_picker_item")
        model.iconSizeDp(iconSizeDp)
        model.clickListener(
            WrappedEpoxyModelClickListener(OnModelClickListener { _: ColorPickerViewModel, _: ColorPickerView, _: View, _: Int ->
                callbacks?.onColorPickerClick()
            })
        )
        add(model)
    }

    private fun colorViews() {
        if (colors.isEmpty()) {
            return
        }
        for (color in colors) {
            val model = ColorSwatchViewModel()
            // The color string doubles as the model id, so ids stay distinct only while the list
            // holds no repeated colors.
            model.id(color)
            model.itemSelected(color == selectedItem)
            model.color(color)
            model.iconSizeDp(iconSizeDp)
            // The click handler first assigns selectedItem, which requests a rebuild through its
            // delegate, and then notifies callbacks. With colors [a, b] and a click on b, the next
            // pass binds b as selected and a as not.
            model.clickListener(
                WrappedEpoxyModelClickListener(OnModelClickListener { _: ColorSwatchViewModel, _: ColorSwatchView, _: View, _: Int ->
                    selectedItem = color
                    callbacks?.onColorSelected(color)
                })
            )
            add(model)
        }
    }

    override fun buildModels() {
        // When enablePicker is false the picker model is omitted and the swatches start the list.
        if (enablePicker) {
            colorPickerView()
        }
        colorViews()
    }
}

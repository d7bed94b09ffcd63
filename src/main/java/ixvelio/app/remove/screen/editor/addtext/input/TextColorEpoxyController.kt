/*
 * Builds the text color row: an optional none item, then the picker item, then one swatch per
 * color string, in that order. Colors, selectedItem and callbacks use a delegate that requests a
 * rebuild on every assignment. A swatch click sets selectedItem, which moves the highlight on the
 * next build, and then passes the color to callbacks. The picker and none items only forward their
 * clicks to callbacks.
 */
package ixvelio.app.remove.screen.editor.addtext.input

import android.view.View
import android.content.Context
import com.airbnb.epoxy.EpoxyController

class TextColorEpoxyController(private val showNoneItem: Boolean = false) : EpoxyController() {

    /**
     * Starts as an empty list, so before the first assignment only the picker and optional none
     * items are built.
     */
    var colors: List<String> by ControllerRebuildDelegate(this)
    /**
     * Starts as null, so the none item is marked selected until a swatch is clicked.
     */
    var selectedItem: String? by ControllerRebuildDelegate(this, 0)
    var callbacks: TextColorCallbacks? by ControllerRebuildDelegate(
        this,
        1
    )

    /** A controller for a screen that takes the color clicks itself; [context] is the screen's. */
    constructor(context: Context, callbacks: TextColorCallbacks) : this() {
        // This assignment goes through the delegate, so it also requests a model build.
        this.callbacks = callbacks
    }

    override fun buildModels() {
        if (showNoneItem) {
            noneColorItemView()
        }
        colorPickerView()
        colorViews()
    }

    private fun colorPickerView() {
        TextAddColorItemViewModel_()
            .id("color_picker_item")
            .clickListener { _ ->
                callbacks?.onClearRequested()
            }
            .addTo(this)
    }

    private fun colorViews() {
        if (colors.isEmpty()) {
            return
        }

        colors.forEach { color: String ->
            TextColorItemViewModel_()
                .id(color)
                .itemSelected(color == selectedItem)
                .color(color)
                .clickListener { _, _, _, _ ->
                    selectedItem = color
                    callbacks?.onTextEntered(color)
                }
                .addTo(this)
        }
    }

    private fun noneColorItemView() {
        NoneColorItemViewModel_()
            .id("none_color_item")
            .itemSelected(selectedItem == null)
            .clickListener { _ ->
                callbacks?.onSelectionChanged()
            }
            .addTo(this)
    }

    /** The form Java callers use for the default [showNoneItem] (mask and marker unused). */
    constructor(showNoneItem: Boolean, mask: Int, marker: Any?) : this(showNoneItem)

    companion object {
        // The click entry points of ColorItemClickListener: the models' click lambdas above.
        @JvmStatic
        fun onColorPickerClick(controller: TextColorEpoxyController, view: View?) {
            controller.callbacks?.onClearRequested()
        }

        @JvmStatic
        fun onNoneColorClick(controller: TextColorEpoxyController, view: View?) {
            controller.callbacks?.onSelectionChanged()
        }
    }
}

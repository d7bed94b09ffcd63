/*
 * Builds the Epoxy list of color swatches for the profile photo screen. Changing the selected
 * color, the callbacks or the color list each schedules a model rebuild through an observable
 * delegate, so the list always reflects the latest values. Each color becomes one swatch whose id
 * is the color string itself, and the swatch matching selectedItem is shown as selected. A click
 * first stores the new selection, which triggers a rebuild, and then notifies the callback.
 */
package ixvelio.app.remove.screen.profilephoto

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.customview.ColorSwatchViewModel as ColorSwatchModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.airbnb.epoxy.OnModelClickListener
import kotlin.properties.Delegates

/**
 * Controller for managing the color selection options in the profile photo feature.
 * Extends [EpoxyController] to build the UI models of the color options.
 *
 * Key components:
 * - __Selected Item__: Holds the currently selected color.
 * - __Callbacks__: Manages color click events.
 * - __Colors__: List of available color options to display.
 *
 * This class is used by [ProfilePhotoActivity] to show the color swatches for the profile photo.
 *
 * @see [EpoxyController]
 * @see [ColorSwatchModel]
 */
class ProfilePhotoColorEpoxyController : EpoxyController() {

    /**
     * Currently selected color. Used for UI highlighting.
     */
    var selectedItem: String? by Delegates.observable<String?>(null) { _, _, _ -> requestModelBuild() }

    /**
     * Callbacks for handling color selection events.
     */
    var callbacks: ((color: String) -> Unit)? by Delegates.observable<((color: String) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    /**
     * List of colors to display in the color selection view.
     */
    var colors: List<String> by Delegates.observable(emptyList<String>()) { _, _, _ -> requestModelBuild() }

    override fun buildModels() { colorViews() }

    private fun colorViews() {
        // An empty color list produces no models, so the view shows nothing.
        if (colors.isEmpty()) {
            return
        }
        // Swatches appear in list order, and the color string is used both as the model id and as
        // the displayed value.
        colors.forEach { color ->
            val model = ColorSwatchModel().apply { id(color) }
                .itemSelected(color == selectedItem)
                .color(color)
                .iconSizeDp(40f)
                .clickListener(WrappedEpoxyModelClickListener(OnModelClickListener { _, _, _, _ ->
                    selectedItem = color
                    // selectedItem is assigned before the callback runs, so the callback already
                    // sees the new selection.
                    callbacks?.invoke(color)
                }))
            add(model)
        }
    }
}

/*
 * Builds the horizontal list of background choices for the edit-background screen from the current
 * backgroundType: a picker entry followed by spaced color or photo items, each marked selected
 * when its id equals selectedItemId. Item clicks go through the Callbacks object, which the
 * handlers cast to FragmentCallbacks to reach the fragment's view model or image picker, and most
 * choices also log an analytics event. The three properties are delegated to ModelRebuildObserver
 * bound to this controller.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.os.Bundle
import androidx.core.os.bundleOf
import app.colorpicker.ColorPickerDialogFragment
import com.airbnb.epoxy.EpoxyController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class BackgroundSelectionController : EpoxyController() {
    var backgroundType: BackgroundType? by ModelRebuildObserver(this)
    var selectedItemId: String? by ModelRebuildObserver(this)
    var callbacks: Callbacks? by ModelRebuildObserver(this)

    interface Callbacks {
        fun openImagePicker()
    }

    /**
     * A null backgroundType falls to the else branch and builds no models, leaving the list empty.
     */
    override fun buildModels() = when (val type = backgroundType) {
        is ColorCategory -> buildColorModels(type)
        is PhotoCategory -> buildPhotoModels(type)
        else -> {
        }
    }

    private fun buildColorModels(colorType: ColorCategory) {
        // An empty color list returns before the picker entry is added, so the row shows nothing
        // rather than a lone picker.
        if (colorType.colors.isEmpty()) return
        // The builders' scope hides the controller as implicit receiver; it is named instead.
        val controller = this
        // The picker entry comes first, then a space model and a color item per color, so two
        // colors give five models.
        addColorItemView {
            id("color_picker_item")
            clickListener { _ -> controller.callbacks?.let { controller.onAddColorClick(it) } }
        }
        for (color in colorType.colors) {
            space8dpView {
                // Space and item ids both come from the color string, so two equal colors in the
                // list produce equal model ids.
                id("space_$color")
            }
            colorItemView {
                id(color)
                colorType(colorType)
                itemSelected(color == controller.selectedItemId)
                color(color)
                // The color is captured from the loop while the category is read back from the
                // model; with null callbacks the click does nothing.
                clickListener { model, _, _, _ ->
                    controller.callbacks?.let { controller.onColorItemClick(it, color, model.colorType()) }
                }
            }
        }
    }

    private fun buildPhotoModels(photoType: PhotoCategory) {
        val isLocalPhoto = photoType.isLocalPhoto
        val photos = photoType.backgrounds
        val controller = this
        // Only local-photo categories get a picker entry: the large variant stands alone when
        // there are no photos yet, and the small one leads a non-empty list.
        if (isLocalPhoto) {
            if (photos.isEmpty()) {
                addPhotoItemViewLarge {
                    id("photo_picker_item_large")
                    clickListener { _ -> controller.callbacks?.let { controller.onAddLargePhotoClick(it) } }
                }
            } else {
                addPhotoItemView {
                    id("photo_picker_item")
                    clickListener { _ -> controller.callbacks?.let { controller.onAddPhotoClick(it) } }
                }
            }
        }
        for (photo in photos) {
            space8dpView {
                id("space_${photo.url}")
            }
            // A null url becomes an empty photoUrl, and the click passes that model value on
            // rather than photo.url.
            photoItemView {
                id(photo.url)
                itemSelected(photo.url == controller.selectedItemId)
                photoUrl(photo.url.orEmpty())
                thumbnailUrl(photo.thumbnailUrl.orEmpty())
                photoType(photoType)
                clickListener { model, _, _, _ ->
                    controller.callbacks?.let { controller.onPhotoItemClick(it, model.photoType(), model.photoUrl()) }
                }
            }
        }
    }

    // Adapter position of the selected item: the picker item comes first and every item follows a space model.
    private fun getSelectedPosition(type: BackgroundType, selectedItemId: String?): Int? {
        val index = when (type) {
            is ColorCategory -> type.colors.indexOf(selectedItemId)
            is PhotoCategory -> type.backgrounds.indexOfFirst { it.url == selectedItemId }
        }
        return index.takeIf { it != -1 }?.let { (it + 1) * 2 }
    }

    /**
     * The cast assumes the Callbacks given to this controller is a FragmentCallbacks; any other
     * implementation throws ClassCastException on click.
     */
    private fun onColorItemClick(callbacks: Callbacks, color: String, colorType: ColorCategory) {
        (callbacks as FragmentCallbacks).fragment.viewModel.selectBackground(colorType, color)
        Firebase.analytics.logEvent("REMOVEBG_EDITBG_COLOR_SELECT", bundleOf("color_id" to color))
    }

    private fun onPhotoItemClick(callbacks: Callbacks, photoType: PhotoCategory, photoUrl: String) {
        (callbacks as FragmentCallbacks).fragment.viewModel.selectBackground(photoType, photoUrl)
        Firebase.analytics.logEvent("REMOVEBG_EDITBG_IMAGE_CLICK_IMAGE", bundleOf("image_link" to photoUrl))
    }

    private fun onAddColorClick(callbacks: Callbacks) {
        val fragment = (callbacks as FragmentCallbacks).fragment
        val fragmentManager = fragment.childFragmentManager
        val lifecycleOwner = fragment.viewLifecycleOwner
        // Registered before the dialog is shown and tied to the view lifecycle; registering again
        // under the same key replaces the earlier listener.
        fragmentManager.setFragmentResultListener("color_picker", lifecycleOwner) { _, result ->
            val backgroundType = fragment.viewModel.state.value.selectedItemId?.first as? ColorCategory
                ?: return@setFragmentResultListener
            val color = result.getString("bundle_color") ?: return@setFragmentResultListener
            fragment.viewModel.selectBackground(backgroundType, color)
        }
        ColorPickerDialogFragment().show(fragmentManager, null)

        Firebase.analytics.logEvent("REMOVEBG_EDITBG_COLOR_PICKER_LAUNCH", Bundle())
    }

    /**
     * Both picker entries, small and large, open the same image picker.
     */
    private fun onAddPhotoClick(callbacks: Callbacks) {
        (callbacks as FragmentCallbacks).openImagePicker()
    }

    private fun onAddLargePhotoClick(callbacks: Callbacks) {
        (callbacks as FragmentCallbacks).openImagePicker()
    }
}

/*
 * Turns a list of background images into Epoxy item models, marks the one equal to selectedItem,
 * and applies an image to the editor state when it is clicked.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.background

import android.view.View
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyController
import app.collage.ImageBackground
import app.collage.MineBexListener
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import analytics.AnalyticsProvider
import kotlin.properties.Delegates

class ImageBgEpoxyController: EpoxyController() {
    /**
     * Each of the three properties requests a model rebuild when it is assigned, so callers only
     * need to set values.
     */
    var images: List<ImageGraphicShape> by Delegates.observable(listOf()) { _, _, _ ->
        requestModelBuild()
    }
    var selectedItem: ImageGraphicShape? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }
    var callbacks: BackgroundMenuCallbacks? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        for (image in images) {
            ImageBgItemViewModel().also {
                // The image id becomes the model id, which Epoxy uses to match items between
                // rebuilds.
                it.id(image.id)
                it.image(image)
                it.itemSelected(image == selectedItem)
                // The click reaches the editor by casting callbacks to BackgroundMenuController
                // and that view's callbacks to MineBexListener, and if the view has no callbacks
                // yet the click does nothing.
                it.clickListener(View.OnClickListener { _ ->
                    callbacks?.let { c ->
                        c as BackgroundMenuController

                        with (c.view.callbacks) {
                            if (this != null) {
                                val viewModel = (this as MineBexListener).activity.viewModel
                                // Only the background in the copied state is replaced before
                                // syncing, and the mark in this list moves only when selectedItem
                                // is set again.
                                viewModel.editorState.update {
                                    it.copy(background = ImageBackground(image))
                                }
                                viewModel.syncEditorState()

                                // A missing name is logged as an empty item_name.
                                val bundle = bundleOf("item_name" to (image.name.orEmpty()))
                                AnalyticsProvider.instance.logEvent(
                                    "COLLAGE_BACKGROUND_CLICK_IMAGE",
                                    bundle
                                )
                            }
                        }
                    }
                })
            }.let { add(it) }
        }
    }
}

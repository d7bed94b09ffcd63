/*
 * Lets the user pick a collage background from a row of colors or a row of images, each row driven
 * by its own Epoxy controller. Color picks reach the BackgroundItemModel callbacks directly, while
 * image picks go through ImageBgEpoxyController and BackgroundMenuController. setBackground
 * mirrors the current background back into both rows so only the matching item is marked.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.background

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.collage.ColorBackground
import app.collage.DefaultBackground
import app.collage.ImageBackground
import app.collage.LoadState
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.MineBexBackgroundMenuViewBinding
import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController
import ixvelio.app.remove.screen.editor.addtext.input.TextColorCallbacks
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

class BackgroundMenuView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Both rows read this at click time, so it may be set after construction.
     */
    internal var callbacks: BackgroundItemModel? = null

    private val bgColorEpoxyControllerLazy = lazy(::TextColorEpoxyController)
    private val bgColorEpoxyController: TextColorEpoxyController
        get() = bgColorEpoxyControllerLazy.value

    private val bgImageEpoxyControllerLazy = lazy(::ImageBgEpoxyController)
    private val bgImageEpoxyController: ImageBgEpoxyController
        get() = bgImageEpoxyControllerLazy.value

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.photo_collage_background_menu_view, this)

        val binding = MineBexBackgroundMenuViewBinding.bind(this)
        val rvBgColor = binding.rvBgColor
        val rvBgImage = binding.rvBgImage

        orientation = VERTICAL

        with (bgColorEpoxyController) {
            // Inside with, this name resolves to the controller's callbacks because it is the
            // nearest receiver, so the view's own field has to be reached through
            // this@BackgroundMenuView.
            callbacks = object : TextColorCallbacks {
                override fun onClearRequested() = Unit

                override fun onSelectionChanged() = Unit

                // The chosen color arrives as its hex string from the list below and is passed on
                // unchanged.
                override fun onTextEntered(text: String) {
                    this@BackgroundMenuView.callbacks?.onBackgroundSelected(text)
                }
            }
            rvBgColor.setController(this)
            // Twenty fixed hex strings, shown in this order.
            colors = (
                listOf(
                    "#000000", "#FFFFFF", "#967BB6", "#9B4F96",
                    "#DA70D6", "#FFC0CB", "#FFDAB9", "#FF7F50",
                    "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00",
                    "#00FF00", "#008000", "#008080", "#0000FF",
                    "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB",
                )
            )
        }
        rvBgColor.setItemSpacingDp(12)

        // The image controller gets a wrapper around this view instead of the callbacks
        // themselves, so a later setCallbacks call is still seen through it.
        bgImageEpoxyController.callbacks = BackgroundMenuController(this)
        rvBgImage.setItemSpacingDp(8)
        rvBgImage.setController(bgImageEpoxyController)
    }

    fun setBgImages(images: List<ImageGraphicShape>) {
        bgImageEpoxyController.images = images
    }

    fun setCallbacks(callbacks: BackgroundItemModel) {
        this.callbacks = callbacks
    }

    /**
     * Clears the other row's selection so at most one item across both rows is marked, and any
     * other LoadState leaves both selections as they were.
     */
    fun setBackground(background: LoadState) {
        when (background) {
            is ColorBackground -> {
                bgColorEpoxyController.selectedItem = background.color
                bgImageEpoxyController.selectedItem = null
            }
            is ImageBackground -> {
                bgColorEpoxyController.selectedItem = null
                bgImageEpoxyController.selectedItem = background.image
            }
            DefaultBackground -> {
                bgColorEpoxyController.selectedItem = null
                bgImageEpoxyController.selectedItem = null
            }
            else -> Unit
        }.let { /* exhaustive when */ }
    }
}

/*
 * Renders one clothing tile in an Epoxy list. The generated model sets the selection, the click
 * listener and the item, then calls render once all props are set. render copies the selection
 * onto four child views and shows the progress bar. It then asks Coil to load the item's
 * thumbnailUrl, or its path when there is no thumbnail, and hides the bar when that load succeeds
 * or fails.
 */
package app.editor.cloth

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import app.viewbinding.ViewClothItemBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.ClothItem

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class ClothItemView(context: Context) : FrameLayout(context, null) {

    @set:ModelProp
    var itemSelected = false

    /**
     * DoNotHash leaves the listener out of the model's equality, so a new listener instance alone
     * does not count as a model change.
     */
    @set:ModelProp(ModelProp.Option.DoNotHash)
    var clickListener: OnClickListener? = null

    val binding: ViewClothItemBinding

    @set:ModelProp
    var item: ClothItem? = null

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.editor_cloth_item_view, this, false)
        addView(layout)
        binding = ViewClothItemBinding.bind(layout)
    }

    /** The tile as its model binds it: the selection, the item's picture (a spinner until it loads), the click. */
    @AfterPropsSet
    fun render() {
        binding.container.isSelected = itemSelected
        binding.imageView.isSelected = itemSelected
        binding.checkIcon.isVisible = itemSelected
        binding.selectionOverlay.isSelected = itemSelected
        // The bar is shown on every render. With a null item no request is made, so nothing hides
        // it.
        binding.progressBar.isVisible = true
        item?.let { item ->
            val request = ImageRequest.Builder(context)
                .data((item.thumbnailUrl ?: item.path)?.let { android.net.Uri.parse(it) })
                .target(binding.imageView)
                .placeholder(R.drawable.ic_image_place_holder)
                .listener(onSuccess = { _, _ -> binding.progressBar.isVisible = false }, onError = { _, _ -> binding.progressBar.isVisible = false })
                .build()
            Coil.imageLoader(context).enqueue(request)
        }
        binding.container.setOnClickListener(clickListener)
    }
}

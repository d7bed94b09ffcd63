/*
 * Shows one stock photo as an Epoxy item that takes the full width and wraps its height. The
 * layout is inflated into this view once, in init. After Epoxy sets the item and the click
 * listener, bind shows the user's name as the title and loads the preview image.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.StockPhotoItemViewBinding
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class StockPhotoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: StockPhotoItemViewBinding

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    @set:ModelProp
    lateinit var item: StockPhotoItem

    init {
        LayoutInflater.from(context).inflate(R.layout.stock_photo_item_view, this)
        binding = StockPhotoItemViewBinding.bind(this)
    }

    @AfterPropsSet
    fun bind() {
        // A missing user or name shows an empty title.
        binding.tvTitle.text = item.user?.name.orEmpty()
        // The same placeholder is shown while the image loads and if loading fails.
        binding.image.load(item.previewUrl) {
            placeholder(R.drawable.ic_image_place_holder)
            error(R.drawable.ic_image_place_holder)
        }
        // A null listener also removes a handler left over from a previous item on a recycled
        // view.
        setOnClickListener(clickListener)
    }

}

/*
 * Custom ConstraintLayout that inflates the stock collection cell layout into itself and builds a
 * StockCollectionItemBinding from its image and title children. Its item and clickListener are
 * plain fields that the Epoxy model fills in before rendering.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import viewbinding.ViewFinder as StringResources
import databinding.StockCollectionItemBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem

class StockCollectionItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Declared lateinit, so reading item before the model's bind sets it throws.
     */
    lateinit var item: StockCollectionItem

    var clickListener: View.OnClickListener? = null

    val binding: StockCollectionItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.stock_collection_item_view, this)
        // Each required child must exist in the inflated layout; a missing one fails construction
        // with its resource name in the message.
        val image = StringResources.findChildView(R.id.image, this) as ShapeableImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image))
        val title = StringResources.findChildView(R.id.tv_title, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_title))
        binding = StockCollectionItemBinding(image, this, title)
    }
}

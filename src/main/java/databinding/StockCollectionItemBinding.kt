package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** View binding of res/layout/stock_collection_item_view.xml (a merge layout in its item view). */
class StockCollectionItemBinding(
    @JvmField val image: ShapeableImageView,
    @JvmField val root: ConstraintLayout,
    @JvmField val tvTitle: TextView,
)

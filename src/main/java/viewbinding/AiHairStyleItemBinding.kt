package viewbinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/** View binding of ai_hair_style_item_view, written by hand; AiHairStyleItemView looks the views up. */
class AiHairStyleItemBinding(
    @JvmField val root: View,
    @JvmField val checkIcon: ImageView,
    @JvmField val premiumIcon: ImageView,
    @JvmField val loading: ImageView,
    @JvmField val selectionFrame: FrameLayout,
    @JvmField val nameText: TextView,
    @JvmField val thumbnailImage: ShapeableImageView,
)

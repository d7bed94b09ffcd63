/*
 * Inflates a color item layout into a card and collects the card plus three of its child views
 * into one holder tagged with an integer type. The holder keeps four untyped slots whose meaning
 * depends on that tag. Child lookups run in a fixed order, and the first one that is absent ends
 * binding with a NullPointerException naming its resource.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R
import viewbinding.ViewFinder as ViewResources

/**
 * Shared holder whose four slots are read according to [type].
 */
class CollageLayoutItemBinding {
    /**
     * Set once per constructor; bindColorItem yields 24, the boolean constructor yields 9.
     */
    @JvmField
    val type: Int
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var primary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor(adSize: Any?, adMob: Any?, ad: Any?, network: Any?, priority: Int) {
        this.type = priority
        this.primary = adSize
        this.secondary = adMob
        this.tertiary = ad
        this.quaternary = network
    }

    /**
     * The group argument is not stored; only the four views and the tag are kept.
     */
    constructor(group: ViewGroup, view: View, view1: View, view2: View, view3: View, i: Int) {
        this.type = i
        this.primary = view
        this.secondary = view1
        this.tertiary = view2
        this.quaternary = view3
    }

    /**
     * The flag is ignored; all slots stay null.
     */
    constructor(location: Boolean) {
        type = 9
    }

    companion object {
        @JvmStatic
        fun bindColorItem(
            layoutInflater: LayoutInflater,
            root: CardView
        ): CollageLayoutItemBinding {
            layoutInflater.inflate(R.layout.snap_edit_color_item_view, root)
            // Holds the ID being looked up, so the error names the first absent view.
            var missingId = R.id.image_view
            val imageView = ViewResources.findChildViewById(R.id.image_view, root) as ShapeableImageView?
            if (imageView != null) {
                missingId = R.id.selected_bg1
                val selectedBg1 = ViewResources.findChildViewById(R.id.selected_bg1, root)
                if (selectedBg1 != null) {
                    missingId = R.id.selected_bg2
                    val selectedBg2 = ViewResources.findChildViewById(R.id.selected_bg2, root)
                    if (selectedBg2 != null) {
                        // Five arguments select the first constructor: root goes to primary,
                        // imageView to secondary, the backgrounds to tertiary and quaternary.
                        return CollageLayoutItemBinding(root, imageView, selectedBg1, selectedBg2, 24)
                    }
                }
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}

/*
 * Card view that inflates its layout binding into itself and sets its elevation and corner radius
 * from dimension resources when constructed, with fields for a colour string, selection state,
 * icon size and a click listener.
 */
package app.editor.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import app.dispatch.CollageLayoutItemBinding
import ixvelio.app.remove.R

class ColorItemView(context: Context, attrs: AttributeSet) :
    CardView(context, attrs) {
    val binding = CollageLayoutItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Must be assigned before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var color: String
    var itemSelected = false

    var iconSizeDp: Float = 40f

    init {
        val dimen: Int = resources.getDimensionPixelSize(R.dimen.card_elevation_default)
        this.cardElevation = dimen.toFloat()
        val radius: Int = resources.getDimensionPixelSize(R.dimen.margin_3)
        this.radius = radius.toFloat()
    }
    var clickListener: View.OnClickListener? = null
}

/*
 * Card-styled swatch view whose color, selection flag, click listener and icon size are plain
 * fields that ColorSwatchViewModel fills in and then reads back when laying the view out.
 */
package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import app.dispatch.CollageLayoutItemBinding
import ixvelio.app.remove.R

class ColorSwatchView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    val binding: CollageLayoutItemBinding = CollageLayoutItemBinding.bindColorItem(
        LayoutInflater.from(context),
        this
    )
    /**
     * Reading color before a model has assigned it throws, since it is lateinit.
     */
    lateinit var color: String
    var itemSelected = false
    var clickListener: View.OnClickListener? = null
    var iconSizeDp: Float = 40f

    init {
        cardElevation = resources.getDimensionPixelSize(R.dimen.card_elevation_default).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.margin_3).toFloat()
    }
}

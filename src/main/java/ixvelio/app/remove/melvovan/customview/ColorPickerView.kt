package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import ixvelio.app.remove.R

/** The first item of a colour list: opens the colour picker. Its model sets [iconSizeDp] and [clickListener]. */
class ColorPickerView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    var clickListener: View.OnClickListener? = null
    var iconSizeDp: Float = 40f

    init {
        cardElevation = resources.getDimensionPixelSize(R.dimen.card_elevation_default).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.margin_3).toFloat()
        addView(ImageView(context).apply {
            setImageResource(R.drawable.ic_color_picker)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }
}

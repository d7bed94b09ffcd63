package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The settings banner's discount badge: "-N%" while a discount of N percent is offered, hidden
 * otherwise. Written from its caller (ApplyDiscountCoroutine).
 */
class DiscountBadgeView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setDiscount(discount: Int) {
        text = "-$discount%"
        visibility = if (discount > 0) VISIBLE else GONE
    }
}

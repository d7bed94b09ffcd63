/*
 * Compound menu-style item: a FrameLayout that inflates a linear layout holding an icon, a title
 * and a dot, then styles them from XML attributes. The constructor adds the inflated layout and
 * hands it to bindViews. bindViews both locates the three children and applies the styled
 * attributes before returning the binding. The dot and the two views are then reached through the
 * setter and getters below.
 */
package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.editor.CollectionBinding
import app.startup.AttrIds
import jg.f1_2
import ixvelio.app.remove.R

class LayerActionItemView : FrameLayout {
    val binding: CollectionBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with attachToRoot false and added by hand, so bindViews replaces the child's
        // layout params with MATCH_PARENT on both sides.
        val view = LayoutInflater.from(getContext()).inflate(
            R.layout.layout_layer_action_item,
            this,
            false
        )
        addView(view)
        binding = bindViews(view, attrs)
    }

    private fun bindViews(view: View, attrs: AttributeSet?): CollectionBinding {
        val layout = view as LinearLayout
        // missingId always holds the id being looked up, so the exception names the first child
        // that was not found.
        var missingId = R.id.icon
        val icon = f1_2.q(R.id.icon, view) as ImageView?
        if (icon != null) {
            missingId = R.id.title
            val title = f1_2.q(R.id.title, view) as TextView?
            if (title != null) {
                missingId = R.id.view_dot
                val viewDot = f1_2.q(R.id.view_dot, view) as View?
                if (viewDot != null) {
                    val binding = CollectionBinding(
                        layout,
                        icon,
                        title,
                        viewDot,
                        23
                    )
                    val layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    layout.layoutParams = layoutParams
                    // Attribute indices used below are 0 for text size, 1 for text color, 2 for
                    // the icon resource and 3 for the title text, all read from
                    // AttrIds.GRADIENT_ATTRS.
                    val typedArray =
                        context.theme.obtainStyledAttributes(attrs, AttrIds.GRADIENT_ATTRS, 0, 0)
                    try {
                        (binding.first as ImageView).setImageResource(
                            typedArray.getResourceId(2, 0)
                        )
                        (binding.second as TextView).text =
                            typedArray.getString(3)
                        val textSize =
                            typedArray.getDimension(0, 0.0f)
                        // Size is applied in raw pixels (unit 0) and only when positive, so a
                        // missing attribute leaves the layout's own text size.
                        if (textSize > 0.0f) {
                            (binding.second as TextView).setTextSize(0, textSize)
                        }
                        var textColor: Int? =
                            typedArray.getColor(1, 0)
                        if (textColor != null) {
                            // hasValue decides whether the color was really set; without it the
                            // default 0 would paint the title transparent.
                            if (!typedArray.hasValue(1)) {
                                textColor = null
                            } else {
                                (binding.second as TextView).setTextColor(textColor)
                            }
                        }
                        // A resource reference is looked up only when no color value is given
                        if (textColor == null) {
                            // With no attribute at all, getResourceId returns 0, itemTextColor
                            // stays null and the title keeps its layout color.
                            val color =
                                typedArray.getResourceId(
                                    1,
                                    0
                                )
                            val itemTextColor: Int? =
                                if (color > 0) {
                                    color
                                } else {
                                    null
                                }
                            if (itemTextColor != null) {
                                val textView: TextView = binding.second as TextView
                                val itemTextColorInt = itemTextColor.toInt()
                                textView.setTextColor(ContextCompat.getColor(context, itemTextColorInt))
                            }
                        }
                    } finally {
                        // Recycled in finally so the TypedArray is released even if a setter
                        // throws.
                        typedArray.recycle()
                    }
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * INVISIBLE hides the dot but keeps its space, so the title does not shift.
     */
    fun setDotVisible(visible: Boolean) {
        (binding.third as View).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun getImageView() : ImageView {
        return binding.first as ImageView
    }

    fun getTextView() : TextView {
        return binding.second as TextView
    }
}

/*
 * A tab view that Epoxy turns into a model filling its parent's width and height. init inflates
 * the tab layout into this view and finds the image, indicator and title children, throwing if any
 * is missing. It then wraps them with the view itself in a CollageLayoutItemBinding. Once Epoxy
 * has set item, itemSelected and clickListener, bind pushes them into those children and this
 * view.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.CollageLayoutItemBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import viewbinding.ViewFinder.findChildViewById

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
class TabItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding: CollageLayoutItemBinding

    @set:ModelProp
    lateinit var item: TabItem

    @set:ModelProp
    var itemSelected: Boolean = false

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_insert_item_tab, this)

        val imageView = findChildViewById(R.id.image_view, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_view))
        val indicator = findChildViewById(R.id.indicator, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.indicator))
        val textView = findChildViewById(R.id.tv_title, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_title))

        // bind casts the binding fields by position, so this argument order must stay: the view is
        // primary, the image is secondary, the indicator is tertiary and the title is quaternary.
        binding = CollageLayoutItemBinding(this, imageView, indicator, textView, 18)
    }

    @AfterPropsSet
    fun bind() {
        (binding.secondary as ImageView).setImageResource(item.iconRes)
        (binding.quaternary as TextView).setText(item.titleRes)
        (binding.tertiary as View).visibility = if (itemSelected) View.VISIBLE else View.GONE
        (binding.primary as TabItemView).isSelected = itemSelected
        // A null listener clears any earlier click handler when the view is reused.
        setOnClickListener(clickListener)
    }
}

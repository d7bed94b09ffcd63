/*
 * Epoxy row view for one adjustment in the menu. The generated model passes title, icon, selection
 * and click listener in as props. Once all of them are set, useProps applies them to the inflated
 * layout and tints the icon blue when the row is selected and ink otherwise.
 */
package ixvelio.app.remove.screen.editor.adjustment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import databinding.AdjustItemBinding
import ixvelio.app.remove.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class AdjustItemView(context: Context) : FrameLayout(context, null) {
    val binding = AdjustItemBinding.inflate(LayoutInflater.from(context), this)

    @set:ModelProp
    lateinit var title: String
    @set:ModelProp
    var icon: Int = -1
    @set:ModelProp
    var itemSelected: Boolean = false
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null
    var value: Float = 0f

    @AfterPropsSet
    fun useProps() {
        // The default of -1 marks an icon that was never set, so zero or a negative value leaves
        // the image view as it is.
        if (icon > 0) {
            binding.icon.setImageResource(icon)
        }
        binding.title.text = title
        binding.root.isSelected = itemSelected
        binding.root.setOnClickListener(clickListener)
        val colorRes = if (itemSelected) R.color.blue_500 else R.color.ink_500
        binding.icon.setColorFilter(ContextCompat.getColor(context, colorRes))
    }
}

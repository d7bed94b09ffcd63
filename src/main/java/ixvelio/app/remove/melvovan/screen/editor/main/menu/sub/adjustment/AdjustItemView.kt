/*
 * Epoxy item view for one adjustment entry. The generated model sets the title, icon, selection
 * and click props, and once all props are set, useProps pushes them into the inflated binding.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import databinding.AdjustItemBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class AdjustItemView(
    context: Context
) : FrameLayout(context, null) {

    val binding = AdjustItemBinding.inflate(LayoutInflater.from(context), this)

    @set:ModelProp
    lateinit var title: String
    @set:ModelProp
    var icon: Int = -1
    @set:ModelProp
    var itemSelected = false
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    @AfterPropsSet
    fun useProps() {
        // An icon of -1 (the default) or 0 skips setImageResource and leaves whatever image the
        // ImageView already shows.
        if (icon > 0) {
            binding.icon.setImageResource(icon)
        }
        binding.title.text = title
        binding.container.isSelected = itemSelected
        binding.icon.isSelected = itemSelected
        binding.container.setOnClickListener(clickListener)
    }
}

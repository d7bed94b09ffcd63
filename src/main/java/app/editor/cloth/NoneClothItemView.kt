/*
 * Renders the "none" tile of the clothing list, which has no image. Epoxy sets the selection flag
 * and the click listener, then render applies both to the inflated root.
 */
package app.editor.cloth

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import app.databinding.NoneClothItemBinding
import ixvelio.app.remove.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class NoneClothItemView(context: Context) : FrameLayout(context, null) {

    @set:ModelProp
    var itemSelected = false

    /**
     * Left out of model hashing, so a new listener instance alone does not mark the model as
     * changed.
     */
    @set:ModelProp(ModelProp.Option.DoNotHash)
    var clickListener: OnClickListener? = null

    val binding: NoneClothItemBinding

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.passport_maker_editor_cloth_item_none_view, this, false)
        addView(layout)
        binding = NoneClothItemBinding.bind(layout)
    }

    /** The "none" tile as its model binds it: the selection and the click. */
    @AfterPropsSet
    fun render() {
        binding.root.isSelected = itemSelected
        binding.root.setOnClickListener(clickListener)
    }
}

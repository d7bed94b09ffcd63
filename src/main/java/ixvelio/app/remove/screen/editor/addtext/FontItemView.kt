/*
 * Shows one font choice as a sample of text drawn in that font, inside a card whose outline marks
 * the selected choice. Epoxy sets item, itemSelected and clickListener through their annotated
 * setters. Once all of them are set, bind pushes them onto the inflated views.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import mo.FontItemViewBinding
import ixvelio.app.remove.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class FontItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(
  /* context = */ context,
  /* attrs = */ attrs
) {


  val binding: FontItemViewBinding

  init {
    // Inflating with this as the root attaches the layout's children to this view, which is what
    // lets bind(this) find them.
    LayoutInflater.from(context).inflate(R.layout.font_item_view, this)

    val binding = FontItemViewBinding.bind(this)

    this.binding = binding
  }

  @set:ModelProp
  lateinit var item: FontItem

  @set:ModelProp
  var itemSelected: Boolean = false


  @set:CallbackProp
  var clickListener: View.OnClickListener? = null

  /** Outlines the picked font and shows the sample text in its font and size (the model's bind). */
  @AfterPropsSet
  fun bind() {
    if (itemSelected) {
      binding.card.strokeColor = ContextCompat.getColor(context, R.color.blue_500)
    } else {
      binding.card.strokeColor = android.graphics.Color.TRANSPARENT
    }
    binding.text.text = item.text
    binding.text.typeface = ResourcesCompat.getFont(context, item.font)
    binding.text.textSize = item.fontSize
    // A null listener clears any earlier click handler.
    setOnClickListener(clickListener)
  }
}

package ixvelio.app.remove.screen.editor.addtext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import mo.FontItemViewBinding
import ixvelio.app.remove.R

class FontItemView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(
  /* context = */ context,
  /* attrs = */ attrs
) {


  val binding: FontItemViewBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.font_item_view, this)

    val binding = FontItemViewBinding.bind(this)

    this.binding = binding
  }

  lateinit var item: FontItem

  var itemSelected: Boolean = false


  var clickListener: View.OnClickListener? = null
}

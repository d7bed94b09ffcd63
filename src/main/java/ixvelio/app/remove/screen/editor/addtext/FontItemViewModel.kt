/*
 * An Epoxy model that carries a FontItem, a selected flag and a click listener to a FontItemView.
 * It builds the view in code. On each bind it sets only the props that differ from the previously
 * bound model. After binding it applies the props to the view's card and text. equals and hashCode
 * cover the same three props, with the listener counted only as null or non-null.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import ixvelio.app.remove.R

class FontItemViewModel : EpoxyModel<FontItemView>(), GeneratedModel<FontItemView> {
  @JvmField
  var item: FontItem? = null

  // bit 0 marks that an item has been assigned
  @JvmField
  val assignedAttributes = BitSet(3)

  @JvmField
  var itemSelected: Boolean = false

  @JvmField
  var clickListener: View.OnClickListener? = null

  override fun i(): Int {
    // Always throws, because buildView creates the view in code rather than from a layout
    // resource.
    throw UnsupportedOperationException(
      "Layout resources are unsupported for views created programmatically."
    )
  }

  override fun buildView(parent: ViewGroup): View {
    // WRAP_CONTENT in both directions matches the annotation's WRAP_WIDTH_WRAP_HEIGHT size.
    val view = FontItemView(parent.context, null)
    view.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return view
  }

  override fun c(controller: EpoxyController) {
    // Adds the model to the controller, calls d, and then throws if bit 0 of assignedAttributes is
    // not set.
    controller.addInternal(this)
    d(controller)
    if (!assignedAttributes.get(0)) {
      throw IllegalStateException("A value is required for setItem")
    }
  }

  override fun e(view: FontItemView) {
    view.clickListener = clickListener
    view.itemSelected = itemSelected
    // item!! throws NullPointerException when no item was given.
    view.item = item!!
  }

  override fun bind(view: FontItemView, previouslyBoundModel: EpoxyModel<*>) {
    // When the old model is of another type, there is nothing to compare against, so all three
    // props are set.
    if (previouslyBoundModel !is FontItemViewModel) {
      view.clickListener = clickListener
      view.itemSelected = itemSelected
      view.item = item!!

      return
    }

    // Listeners are compared only by nullness. A new non-null listener that replaces an old
    // non-null one is therefore not pushed here, matching equals.
    if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
      view.clickListener = clickListener
    }
    if (itemSelected != previouslyBoundModel.itemSelected) {
      view.itemSelected = itemSelected
    }
    if (item != previouslyBoundModel.item) {
      view.item = item!!
    }

  }

  override fun b(position: Int, view: FontItemView) {
    // Passes u the position and a message about a model that changed between being added and being
    // bound.
    u(position, "The model was changed between being added to the controller and being bound.")
  }


  override fun a(position: Int, view: FontItemView) {
    u(position, "The model was changed during the bind call.")

    // Repeats the work of FontItemView.bind, using the props already set on the view.
    if (view.itemSelected) {
      view
        .binding
        .card
        .strokeColor = ContextCompat.getColor(view.context, R.color.blue_500)
    } else {
      view
        .binding
        .card
        .setStrokeColor(Color.TRANSPARENT)
    }

    view.binding
      .text
      .setText(view.item.text)

    view.binding.text.typeface = ResourcesCompat.getFont(view.context, view.item.font)
    view.binding.text.textSize = view.item.fontSize

    view.setOnClickListener(view.clickListener)
  }

  override fun j(totalSpanCount: Int): Int {
    // Returns the whole span count, so in a grid the model fills a full row.
    return totalSpanCount
  }

  override fun k(): Int {
    return 0
  }

  override fun t(view: FontItemView) {
    // Clears the view's listener field.
    view.clickListener = null
  }

  override fun id(id: Long): EpoxyModel<FontItemView> {
    // Returns this model so that calls can be chained.
    super.id(id)
    return this
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other is FontItemViewModel) {
      var equals = super.equals(other)
      // Two null items count as equal; otherwise FontItem's data-class equals compares font, text
      // and size.
      equals = equals and (item?.equals(other.item) ?: (other.item == null))
      equals = equals and (itemSelected == other.itemSelected)
      equals = equals and ((clickListener == null) == (other.clickListener == null))


      return equals
    }

    return false
  }

  override fun hashCode(): Int {
    // 28629151 == 31^5
    var result = super.hashCode() * 28629151
    // For example, with a null item, itemSelected true and a listener set, the result goes h·31^5,
    // then 31·that + 1, then 31·that + 1. Int overflow simply wraps.
    result += if (item!=null) item.hashCode() else 0
    result = 31 * result + if (itemSelected) 1 else 0
    result = 31 * result + if (clickListener!=null) 1 else 0

    return result
  }

  override fun toString(): String {
    return "FontItemViewModel_{" +
        "item_FontItem=" + item +
        ", itemSelected_Boolean=" + itemSelected +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString()
  }

}

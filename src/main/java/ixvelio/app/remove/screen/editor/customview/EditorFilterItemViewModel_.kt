/*
 * An Epoxy model for one EditorFilterItemView. The controller fills it through chained setters,
 * and the model copies those values onto a view, which then redraws through bind(). A BitSet
 * records which setters were called, and only item is checked as required. equals and hashCode
 * cover every value, but they compare the click listener only by whether it is present. So
 * swapping one listener for another does not count as a change. Views are built in code, not from
 * a layout resource.
 */
package ixvelio.app.remove.screen.editor.customview

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.e1_2
import com.airbnb.epoxy.f0_2
import com.airbnb.epoxy.n0_2
import com.airbnb.epoxy.x_2
import filter.FilterItem
import java.util.BitSet

class EditorFilterItemViewModel_ : f0_2(), n0_2 {

  @JvmField
  var item: FilterItem? = null

  /**
   * There is one bit per setter, set in this order from 0 to 4: item, uri, itemSelected,
   * shouldShowSetting and clickListener.
   */
  @JvmField
  val assignedAttributes = BitSet(5)

  @JvmField
  var uri: Uri? = null

  @JvmField
  var itemSelected: Boolean = false

  @JvmField
  var shouldShowSetting: Boolean = false

  @JvmField
  var clickListener: e1_2? = null

  // The builder calls of EditorFilterMenuEpoxyController: each sets its value and marks it given.
  override fun id(key: CharSequence?): EditorFilterItemViewModel_ {
    super.id(key)
    return this
  }

  fun item(item: FilterItem): EditorFilterItemViewModel_ {
    assignedAttributes.set(0)
    this.item = item
    return this
  }

  fun uri(uri: Uri?): EditorFilterItemViewModel_ {
    assignedAttributes.set(1)
    this.uri = uri
    return this
  }

  fun itemSelected(itemSelected: Boolean): EditorFilterItemViewModel_ {
    assignedAttributes.set(2)
    this.itemSelected = itemSelected
    return this
  }

  fun shouldShowSetting(shouldShowSetting: Boolean): EditorFilterItemViewModel_ {
    assignedAttributes.set(3)
    this.shouldShowSetting = shouldShowSetting
    return this
  }

  fun clickListener(
    listener: com.airbnb.epoxy.OnModelClickListener<EditorFilterItemViewModel_, EditorFilterItemView>?
  ): EditorFilterItemViewModel_ {
    assignedAttributes.set(4)
    // A null listener stays null. Otherwise it is wrapped so that a click reaches the caller's
    // listener with the model and view cast to their own types.
    clickListener = listener?.let {
      e1_2(com.airbnb.epoxy.x0_2 { model, parentView, clickedView, position ->
        it.onClick(model as EditorFilterItemViewModel_, parentView as EditorFilterItemView, clickedView, position)
      })
    }
    return this
  }

  /**
   * The view redraws from the values that e or f copied onto it.
   */
  override fun a(position: Int, view: Any) {
    val itemView = view as EditorFilterItemView
    u(position, "The model was changed during the bind call.")
    itemView.bind()
  }

  override fun b(position: Int, view: Any) {
    u(position, "The model was changed between being added to the controller and being bound.")
  }

  /**
   * The model adds itself to the controller before checking for item, so a missing item throws
   * only after the add.
   */
  override fun c(controller: x_2) {
    controller.addInternal(this)
    d(controller)
    if (!assignedAttributes.get(0)) {
      throw IllegalStateException("A value is required for setItem")
    }
  }

  /**
   * Every value is copied onto the view. item!! throws if item was never set.
   */
  override fun e(view: Any) {
    val itemView = view as EditorFilterItemView
    itemView.clickListener = clickListener
    itemView.itemSelected = itemSelected
    itemView.uri = uri
    itemView.shouldShowSetting = shouldShowSetting
    itemView.item = item!!
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is EditorFilterItemViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (item != other.item) {
      return false
    }
    if (uri != other.uri) {
      return false
    }
    if (itemSelected != other.itemSelected) {
      return false
    }
    if (shouldShowSetting != other.shouldShowSetting) {
      return false
    }
    // The listener counts only by presence, so two models with different non-null listeners are
    // equal.
    return (clickListener == null) == (other.clickListener == null)
  }

  /**
   * If the previous model is of this class, only the values that differ are copied. For example,
   * changing itemSelected from false to true writes only itemSelected. Any other previous model
   * gets a full copy. A swap between two non-null listeners is not copied, which matches equals.
   */
  override fun f(view: Any, previousModel: f0_2) {
    val itemView = view as EditorFilterItemView
    if (previousModel !is EditorFilterItemViewModel_) {
      itemView.clickListener = clickListener
      itemView.itemSelected = itemSelected
      itemView.uri = uri
      itemView.shouldShowSetting = shouldShowSetting
      itemView.item = item!!
    } else {
      if ((clickListener == null) != (previousModel.clickListener == null)) {
        itemView.clickListener = clickListener
      }
      if (itemSelected != previousModel.itemSelected) {
        itemView.itemSelected = itemSelected
      }
      if (uri != previousModel.uri) {
        itemView.uri = uri
      }
      if (shouldShowSetting != previousModel.shouldShowSetting) {
        itemView.shouldShowSetting = shouldShowSetting
      }
      if (item != previousModel.item) {
        itemView.item = item!!
      }
    }
  }

  /**
   * The view is built in code with wrap-content margin params, which is why i throws instead of
   * giving a layout id.
   */
  override fun h(group: ViewGroup): View {
    val context = group.context
    val view = EditorFilterItemView(context, null)
    view.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return view
  }

  /**
   * Each field is folded in the same way equals compares it, with the listener as 1 or 0, so equal
   * models get equal hashes.
   */
  override fun hashCode(): Int {
    val base = super.hashCode() * 28629151
    val withItem = (base + (item?.hashCode() ?: 0)) * 31
    return (((withItem + (uri?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)) * 31 +
        (if (shouldShowSetting) 1 else 0)) * 31 + (if (clickListener != null) 1 else 0)
  }

  override fun i(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * The item takes the full span count; for example, 3 when the span count is 3.
   */
  override fun j(spanCount: Int): Int {
    return spanCount
  }

  override fun k(): Int {
    return 0
  }

  override fun l(id: Long): f0_2 {
    super.l(id)
    return this
  }

  /**
   * Only the view's stored listener field is cleared. The listener already set on the view stays
   * until the next bind.
   */
  override fun t(view: Any) {
    (view as EditorFilterItemView).clickListener = null
  }

  override fun toString(): String {
    return "EditorFilterItemViewModel_{item_FilterItem=${item}" +
        ", uri_Uri=${uri}" +
        ", itemSelected_Boolean=${itemSelected}" +
        ", shouldShowSetting_Boolean=${shouldShowSetting}" +
        ", clickListener_OnClickListener=${clickListener}" +
        "}" + super.toString()
  }
}

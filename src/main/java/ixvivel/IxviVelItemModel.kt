/*
 * Supplies a recycler item model holding six display attributes for an IxviVelItemView and pushes
 * them into the view on bind. A first bind, or a bind after a model of another type, applies every
 * attribute through applyTo. A rebind after another IxviVelItemModel pushes only the attributes
 * that changed. unbind drops the click listener. equals, hashCode and the diffing bind all treat
 * the listener by whether it is present, not by its identity, so a swap between two non-null
 * listeners counts as no change.
 */
package ixvivel

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.e1_2
import com.unity3d.services.core.preferences.Zi.trgWVBuZ

class IxviVelItemModel : EpoxyModel<IxviVelItemView>(), GeneratedModel<IxviVelItemView> {

  var clickListener: e1_2? = null

  var itemSelected: Boolean = false

  var premium: Boolean = false

  /**
   * Nullable, so the view can receive a third state besides true and false.
   */
  var canAdjust: Boolean? = null

  var uri: String? = null

  var title: String? = null

  /**
   * Sets every attribute in a fixed order with no comparison; used whenever there is no earlier
   * model of this type to diff against.
   */
  fun applyTo(view: IxviVelItemView) {
    view.setClickListener(clickListener)
    view.setItemSelected(itemSelected)
    view.setPremium(premium)
    view.setCanAdjust(canAdjust)
    view.setUri(uri)
    view.setTitle(title)
  }

  override fun buildView(parent: ViewGroup): View {
    val context = parent.context
    val view = IxviVelItemView(context, null)

    view.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return view
  }

  override fun getDefaultLayout(): Int {
    // The view is built in code by buildView, so there is no layout resource to return.
    throw UnsupportedOperationException(trgWVBuZ.ioYKLadVIBFPEf)
  }

  override fun getViewType(): Int = 0

  // Span size: the model always takes every span
  override fun j(totalSpanCount: Int): Int {
    return totalSpanCount
  }

  override fun id(id: Long): IxviVelItemModel {
    super.id(id)
    return this
  }

  // Post-bind check, then lets the view react to the applied props
  override fun a(position: Int, view: IxviVelItemView) {
    u(position, "The model was changed during the bind call.")
    // The view is notified only after the check, once all attributes of this bind are set.
    view.b()
  }

  // Pre-bind check
  override fun b(position: Int, view: IxviVelItemView) {
    u(position, "The model was changed between being added to the controller and being bound.")
  }

  override fun addTo(controller: EpoxyController) {
    controller.addInternal(this)
    addWithDebugValidation(controller)
  }

  override fun bind(view: IxviVelItemView) {
    applyTo(view)
  }

  override fun bind(view: IxviVelItemView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is IxviVelItemModel) {
      applyTo(view)
    } else {
      // Only push the attributes that differ from the previous model
      val actualPrevious = previouslyBoundModel
      // Only a change between null and non-null reapplies the listener, which matches how equals
      // compares it.
      if ((clickListener == null) != (actualPrevious.clickListener == null)) {
        view.setClickListener(clickListener)
      }

      if (itemSelected != actualPrevious.itemSelected) {
        view.setItemSelected(itemSelected)
      }

      if (premium != actualPrevious.premium) {
        view.setPremium(premium)
      }

      if (canAdjust != actualPrevious.canAdjust) {
        view.setCanAdjust(canAdjust)
      }

      if (uri != actualPrevious.uri) {
        view.setUri(uri)
      }

      if (title != actualPrevious.title) {
        view.setTitle(title)
      }
    }
  }

  /**
   * Clearing the listener keeps a recycled view from holding the old listener.
   */
  override fun unbind(view: IxviVelItemView) {
    view.setClickListener(null)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is IxviVelItemModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (canAdjust != other.canAdjust) {
      return false
    }
    if (title != other.title) {
      return false
    }
    if (uri != other.uri) {
      return false
    }
    if (itemSelected != other.itemSelected) {
      return false
    }
    if (premium != other.premium) {
      return false
    }
    // The listener adds to equality only through whether it is null, never through which object it
    // is.
    return (clickListener == null) == (other.clickListener == null)
  }

  override fun toString(): String {
    return "IxviVelItemViewModel_{canAdjust_Boolean=" + canAdjust +
        ", title_String=" + title +
        ", uri_String=" + uri +
        ", itemSelected_Boolean=" + itemSelected +
        ", premium_Boolean=" + premium +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString()
  }

  override fun hashCode(): Int {
    // Each field is added and the sum is multiplied by 31. With base hash h, both nullable fields
    // and uri null, both flags false and no listener, the result is h*28629151*31^5. Setting
    // premium adds 31 before the last step.
    var result = super.hashCode() * 28629151
    result = 31 * (result + (canAdjust?.hashCode() ?: 0))
    result = 31 * (result + (title?.hashCode() ?: 0))
    result = 31 * (result + (uri?.hashCode() ?: 0))
    result = 31 * (result + (if (itemSelected) 1 else 0))
    result = 31 * (result + (if (premium) 1 else 0))
    return result + (if (clickListener != null) 1 else 0)
  }
}

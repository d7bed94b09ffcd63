/*
 * Supplies a recycler item model whose view is a programmatically built IxviVelDividerItemView
 * with a divider layout inflated into it. buildView creates the view and fails at once if the
 * layout lacks the divider; the bind and unbind hooks push nothing, because the model holds no
 * attributes. Equality, hashing and toString rest on the base model alone, so any two divider
 * models with equal base state compare equal.
 */
package ixvivel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import ixvelio.app.remove.R
import viewbinding.ViewFinder as StringResources

class IxviVelDividerModel : EpoxyModel<IxviVelDividerItemView>(), GeneratedModel<IxviVelDividerItemView> {

  override fun buildView(parent: ViewGroup): View {
    val context = parent.context
    val view = IxviVelDividerItemView(context, null)

    // The view itself is passed as the parent, so the inflated layout is attached as its children
    // rather than returned separately.
    LayoutInflater.from(context).inflate(R.layout.lut_filter_divider_item_view, view)
    // The inflated layout must contain the divider
    if (StringResources.findChildViewById(R.id.none_button_divider, view) == null) {
      // The message carries the full resource name of the missing id, so the broken layout can be
      // found from the crash.
      throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(R.id.none_button_divider)
      )
    }

    // Width wraps the divider's content while height fills the parent, giving a thin full-height
    // separator.
    view.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    return view
  }

  override fun getDefaultLayout(): Int {
    // The view is built in code by buildView, so there is no layout resource to return.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getViewType(): Int = 0

  // Span size: the model always takes every span
  override fun j(totalSpanCount: Int): Int {
    return totalSpanCount
  }

  override fun id(id: Long): IxviVelDividerModel {
    super.id(id)
    return this
  }

  // Post-bind check
  override fun a(position: Int, view: IxviVelDividerItemView) {
    u(position, "The model was changed during the bind call.")
  }

  // Pre-bind check
  override fun b(position: Int, view: IxviVelDividerItemView) {
    u(position, "The model was changed between being added to the controller and being bound.")
  }

  override fun addTo(controller: EpoxyController) {
    controller.addInternal(this)
    addWithDebugValidation(controller)
  }

  override fun bind(view: IxviVelDividerItemView) {
  }

  override fun bind(view: IxviVelDividerItemView, previouslyBoundModel: EpoxyModel<*>) {
    val sameModelType = previouslyBoundModel is IxviVelDividerModel
  }

  override fun unbind(view: IxviVelDividerItemView) {
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is IxviVelDividerModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    // No fields are compared beyond the base model, because the divider holds no attributes of its
    // own.
    return true
  }

  override fun hashCode(): Int {
    return super.hashCode() * 923521
  }

  override fun toString(): String {
    return "IxviVelDividerItemViewModel_{}" + super.toString()
  }
}

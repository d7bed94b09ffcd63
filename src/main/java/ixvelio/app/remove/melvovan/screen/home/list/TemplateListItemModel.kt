/*
 * This Epoxy model binds a Template, a gridCol string and optional click and load-more callbacks
 * onto a TemplateItemView that it builds in code. Each setter calls onMutation, and the template
 * and gridCol setters also record their bits in assignedAttributes. addTo rejects the model if
 * either of those was never set. Binding applies every value, or, given a previous model, only the
 * values that changed. equals and hashCode look at the two callbacks only by whether they are
 * null.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel

import java.util.BitSet

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemView as TemplateListItemView

class TemplateListItemModel : com.airbnb.epoxy.TypedModel<TemplateListItemView>() {
  var template: Template? = null

  var gridCol: String? = null

  // Bit 0: item assigned, bit 1: gridCol assigned
  val assignedAttributes = BitSet(4)

  var clickListener: View.OnClickListener? = null

  var loadMoreCallback: (() -> Unit)? = null

  // The generated model's setters, under the names its controllers call (TemplateController,
  // TemplateCategoryItemController); item and gridCol are required (bits 0 and 1).
  fun template(template: Template): TemplateListItemModel {
    assignedAttributes.set(0)
    onMutation()
    this.template = template
    return this
  }

  fun gridCol(gridCol: String): TemplateListItemModel {
    assignedAttributes.set(1)
    onMutation()
    this.gridCol = gridCol
    return this
  }

  fun clickListener(clickListener: View.OnClickListener?): TemplateListItemModel {
    onMutation()
    this.clickListener = clickListener
    return this
  }

  fun loadMoreCallback(loadMoreCallback: (() -> Unit)?): TemplateListItemModel {
    onMutation()
    this.loadMoreCallback = loadMoreCallback
    return this
  }

  override fun a(position: Int, view: TemplateListItemView) {
    u(position, "The model was changed during the bind call.")
    view.render()
  }

  override fun b(position: Int, view: TemplateListItemView) {
    u(position, "The model was changed between being added to the controller and being bound.")
  }

  /**
   * The gridCol check comes first, so a model that is missing both values reports setGridCol.
   */
  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
    if (!assignedAttributes.get(1)) {
      throw IllegalStateException("A value is required for setGridCol")
    }
    if (!assignedAttributes.get(0)) {
      throw IllegalStateException("A value is required for setItem")
    }
  }

  /**
   * The !! calls cannot fail for a model that passed addTo, because both required values were set.
   */
  override fun bind(view: TemplateListItemView) {
    view.clickListener = clickListener
    view.gridCol = gridCol!!
    view.loadMore = loadMoreCallback
    view.item = template!!
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is TemplateListItemModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (template != other.template) {
      return false
    }
    if (gridCol != other.gridCol) {
      return false
    }
    if ((clickListener == null) != (other.clickListener == null)) {
      return false
    }
    return (loadMoreCallback == null) == (other.loadMoreCallback == null)
  }

  /**
   * Example: if the previous model has the same template but a different gridCol, only
   * view.gridCol is reassigned. A previous model of another type gets a full bind.
   */
  override fun bind(view: TemplateListItemView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is TemplateListItemModel) {
      view.clickListener = clickListener
      view.gridCol = gridCol!!
      view.loadMore = loadMoreCallback
      view.item = template!!
      return
    }
    // Only a change between null and non-null reaches the view. This matches equals, so replacing
    // one listener with another non-null one is not pushed here.
    if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
      view.clickListener = clickListener
    }
    if (gridCol != previouslyBoundModel.gridCol) {
      view.gridCol = gridCol!!
    }
    if ((loadMoreCallback == null) != (previouslyBoundModel.loadMoreCallback == null)) {
      view.loadMore = loadMoreCallback
    }
    if (template != previouslyBoundModel.template) {
      view.item = template!!
    }
  }

  override fun buildView(parent: ViewGroup): TemplateListItemView {
      val view = TemplateListItemView(parent.context, null)
      // The view fills its cell's width and wraps its content in height.
      view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

      return view
  }

  override fun hashCode(): Int {
    // Mixes the same fields equals compares. Each callback adds 1 if it is set and 0 if not, so
    // equal models hash alike.
    val result = super.hashCode() * 28629151
    val withTemplate = (result + (template?.hashCode() ?: 0)) * 31
    return ((withTemplate + (gridCol?.hashCode() ?: 0)) * 31 + (if (clickListener != null) 1 else 0)) * 31 +
        (if (loadMoreCallback != null) 1 else 0)
  }

  override fun id(id: Long): EpoxyModel<TemplateListItemView> {
    super.id(id)
    return this
  }

  /**
   * Clears the callbacks so a recycled view keeps no listener from this model. gridCol and item
   * stay on the view.
   */
  override fun unbind(view: TemplateListItemView) {
    view.clickListener = null
    view.loadMore = null
  }

  override fun getViewType(): Int = 0

  override fun j(totalSpanCount: Int): Int =
      totalSpanCount

  /**
   * There is no layout resource, because buildView creates the view in code.
   */
  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun toString(): String =
        "TemplateListItemViewModel_{" +
          "item_Template=" + template +
", gridCol_String=" + gridCol +
", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString()
}

/*
 * Describes one sticker tab for an Epoxy list. Builder-style setters store the tab, its selection
 * state and a click listener on the model, and e and f copy those values onto a StickerTabView.
 * Then a sizes the view and draws its icon and indicator from the view's own fields. h builds the
 * view in code, so i refuses to give a layout resource, and c registers the model with a
 * controller and then requires that item was set.
 */
package ixvelio.app.remove.screen.editor.stickers

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.e1_2
import com.airbnb.epoxy.f0_2
import com.airbnb.epoxy.n0_2
import com.airbnb.epoxy.x_2
import com.airbnb.epoxy.x0_2
import com.bumptech.glide.b_2
import ixvelio.app.remove.R
import java.util.BitSet

class StickerTabItemModel : f0_2(), n0_2 {

  var item: StickerTab? = null
  /**
   * Bit 0 records that item(...) was called, and c throws while it is still clear.
   */
  private val requiredFlags: BitSet = BitSet(3)

  var itemSelected: Boolean = false

  var clickListener: e1_2? = null

  /** Sets the tab the item shows (required). */
  fun item(item: StickerTab): StickerTabItemModel {
    requiredFlags.set(0)
    onMutation()
    this.item = item
    return this
  }

  fun itemSelected(itemSelected: Boolean): StickerTabItemModel {
    onMutation()
    this.itemSelected = itemSelected
    return this
  }

  /** Sets what a tap does: the listener gets the model, the tab view and the position. */
  fun clickListener(listener: x0_2?): StickerTabItemModel {
    onMutation()
    // A null listener clears the stored one; otherwise it is kept wrapped in an e1_2.
    clickListener = listener?.let { e1_2(it) }
    return this
  }

  override fun a(position: Int, holder: Any) {
    val view = holder as StickerTabView

    u(position, "The model was changed during the bind call.")

    // Inject the view size into the layout params.
    val layoutParams = view.layoutParams
    // Layout params are set by h, so a view without them fails here with the same exception a
    // non-null cast would raise.
    if (layoutParams == null) {
      throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    }
    // Both sides get editor_sticker_tab_size, replacing the wrap-content params set in h.
    layoutParams.width = view.resources.getDimensionPixelSize(R.dimen.editor_sticker_tab_size)
    layoutParams.height = view.resources.getDimensionPixelSize(R.dimen.editor_sticker_tab_size)
    view.layoutParams = layoutParams

    // Values are read from the view, not the model, so e or f must already have copied them over.
    // A positive resId is drawn directly; zero or a negative value instead loads iconUrl through
    // the b_2 chain with ic_image_place_holder passed.
    val iconRes = view.item.resId
    if (iconRes > 0) {
      view.binding.image.setImageResource(view.item.resId)
    } else {
      view.binding.image.let {
        b_2.c(it)
          .i(Drawable::class.java)
          .x(view.item.iconUrl)
          .h(R.drawable.ic_image_place_holder)
          .v(it)
      }
    }
    // The indicator shows only on the selected tab and is GONE, taking no space, otherwise.
    view.binding.indicator.setVisibility(if (view.itemSelected) View.VISIBLE else View.GONE)
    view.setOnClickListener(view.clickListener)
  }

  override fun b(position: Int, holder: Any) {
    val view = holder as StickerTabView
    u(position, "The model was changed between being added to the controller and being bound.")
  }

  override fun c(controller: x_2) {
    controller.addInternal(this)
    d(controller)
    // The check runs after addInternal and d, so a model without an item is already registered
    // when this throws.
    if (!requiredFlags[0]) {
      throw IllegalStateException("A value is required for setItem")
    }
  }

  override fun e(holder: Any) {
    val view = holder as StickerTabView

    view.clickListener = clickListener
    view.itemSelected = itemSelected
    item?.let { view.item = it }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StickerTabItemModel) return false
    if (!super.equals(other)) return false

    if (item != other.item) return false
    if (itemSelected != other.itemSelected) return false
    // Listeners count only by whether they are null, so two different non-null listeners compare
    // equal; hashCode follows the same rule.
    if ((clickListener == null) != (other.clickListener == null)) return false

    return true
  }

  override fun f(holder: Any, previousModel: f0_2) {
    val view = holder as StickerTabView

    // A previous model of another type gives nothing to diff against, so every field is copied, as
    // in e.
    if (previousModel !is StickerTabItemModel) {
      view.clickListener = clickListener
      view.itemSelected = itemSelected
      item?.let { view.item = it }
      return
    }

    // Only changed fields are pushed, and the listener only when it switches between null and
    // non-null, matching equals.
    if ((clickListener == null) != (previousModel.clickListener == null)) {
      view.clickListener = clickListener
    }
    if (itemSelected != previousModel.itemSelected) {
      view.itemSelected = itemSelected
    }
    if (item != previousModel.item) {
      item?.let { view.item = it }
    }
  }

  override fun h(parent: ViewGroup): View {
    val view = StickerTabView(parent.context, null)
    val layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
    view.layoutParams = layoutParams
    return view
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // 28629151 is 31^5
    result = 28629151 * result + (item?.hashCode() ?: 0)
    result = 31 * result + (if (itemSelected) 1 else 0)
    result = 31 * result + (if (clickListener != null) 1 else 0)
    return result
  }

  override fun i(): Int {
    throw UnsupportedOperationException(
      "Layout resources are unsupported for views created programmatically."
    )
  }

  override fun j(totalSpanCount: Int): Int {
    // Returning the full span count makes each tab take a whole grid row.
    return totalSpanCount
  }

  override fun k(): Int {
    return 0
  }

  override fun l(id: Long): f0_2 {
    super.l(id)
    return this
  }

  override fun t(holder: Any) {
    val view = holder as StickerTabView
    // A recycled view then no longer calls this model's listener.
    view.clickListener = null
  }

  override fun toString(): String {
    return "StickerTabItemViewModel_{" +
      "item_StickerTab=" + item +
      ", itemSelected_Boolean=" + itemSelected +
      ", clickListener_OnClickListener=" + clickListener +
      "}" +
      super.toString()
  }
}

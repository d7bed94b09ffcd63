/*
 * Describes one ColorItemView for the Epoxy list and moves its values onto the view. color and
 * colorType must be set before the model is added: their setters mark bits in inlineBitSet, and c
 * throws if either bit is clear. When a view is bound, f copies only the values that differ from
 * the previously bound model, or all of them when there is no such model, and e copies all of
 * them. a then paints the swatch from the view's own props. equals and hashCode compare the same
 * four values, counting the click listener only as present or absent.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.e1_2
import com.google.android.material.imageview.ShapeableImageView
import java.util.BitSet
import ixvelio.app.remove.R

// @formatter:off
class ColorItemViewModel : com.airbnb.epoxy.f0_2(),
    com.airbnb.epoxy.n0_2 {
  /**
   * Bit 0 marks color as set and bit 1 marks colorType; itemSelected and clickListener are
   * optional and have no bit.
   */
  val inlineBitSet: BitSet = BitSet(4)

  var color: String? = null
    set(value) { field = value; inlineBitSet.set(0) }

  var colorType: ColorCategory? = null
    set(value) { field = value; inlineBitSet.set(1) }

  var itemSelected: Boolean = false

  var clickListener: e1_2? = null


  /**
   * Always throws, because h builds the view in code rather than from a layout resource.
   */
  override fun i(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun j(i: Int): Int {
    return i
  }

  override fun k(): Int {
    return 0
  }

  override fun l(id: Long): com.airbnb.epoxy.f0_2 {
    super.l(id)
    return this
  }

  override fun c(codeGeneratedModelList: com.airbnb.epoxy.x_2) {
    codeGeneratedModelList.addInternal(this)
    d(codeGeneratedModelList)
    // These checks run after the model has already been passed to addInternal, so a missing prop
    // makes the add fail with an IllegalStateException.
    if (!inlineBitSet.get(0)) {
      throw IllegalStateException("A value is required for setColor")
    }
    if (!inlineBitSet.get(1)) {
      throw IllegalStateException("A value is required for setColorType")
    }
  }

  override fun h(parent: ViewGroup): View {
    val view = ColorItemView(parent.context, null)

    view.layoutParams = ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)


    return view
  }

  override fun f(o: Any, previouslyBoundModel: com.airbnb.epoxy.f0_2) {
    val view = o as ColorItemView
    if (previouslyBoundModel !is ColorItemViewModel) {
      // A previous model of another type gives nothing to compare against, so every prop is
      // copied.
      view.color = color!!
      view.clickListener = clickListener
      view.itemSelected = itemSelected
      view.colorType = colorType!!
    } else
    {
        if (color != previouslyBoundModel.color) {
          view.color = color!!
        }
        // Listeners are compared by presence only, so a non-null listener that replaces another
        // non-null one is not copied here.
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
          view.clickListener = clickListener
        }
        if (itemSelected != previouslyBoundModel.itemSelected) {
          view.itemSelected = itemSelected
        }
        if (colorType != previouslyBoundModel.colorType) {
          view.colorType = colorType!!
        }
      }
  }

  override fun e(o: Any) {
    val view = o as ColorItemView
    view.color = color!!
    view.clickListener = clickListener
    view.itemSelected = itemSelected
    view.colorType = colorType!!
  }

  /**
   * Reads the props already set on the view rather than this model's fields, and applies the same
   * swatch rules as ColorItemView.useProps.
   */
  override fun a(i: Int, o: Any) {
    val view = o as ColorItemView
    u(i, "The model was changed during the bind call.")
    val binding = view.binding
    val imageView = binding.imageView as ShapeableImageView
    val colorString = view.color
    // An unparsable color is treated like a fully transparent one.
    val parsedColor = try {
      Color.parseColor(colorString)
    } catch (e: Exception) {
      0
    }
    if (parsedColor == 0) {
      imageView.setBackgroundResource(R.drawable.ic_transparent_circle)
    } else {
      imageView.setBackgroundColor(parsedColor)
    }
    (binding.selectedBg1 as View).visibility = if (view.itemSelected) View.VISIBLE else View.GONE
    (binding.selectedBg2 as View).visibility = if (view.itemSelected) View.VISIBLE else View.GONE
    view.setOnClickListener(view.clickListener)
  }

  override fun b(i: Int, o: Any) {
    u(i, "The model was changed between being added to the controller and being bound.")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is ColorItemViewModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (color != other.color) {
      return false
    }
    if (colorType != other.colorType) {
      return false
    }
    if (itemSelected != other.itemSelected) {
      return false
    }
    // As in f, equality ignores which listener is set and checks only whether one is.
    if ((clickListener == null) != (other.clickListener == null)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 28629151 * result + (color?.hashCode() ?: 0)
    result = 31 * result + (colorType?.hashCode() ?: 0)
    result = 31 * result + (if (itemSelected) 1 else 0)
    result = 31 * result + (if (clickListener != null) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "ColorItemViewModel_{" +
        "color_String=" + color +
        ", colorType_Color=" + colorType +
        ", itemSelected_Boolean=" + itemSelected +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString()
  }

  /**
   * Clearing the listener on unbind keeps the recycled view from holding this model's callback.
   */
  override fun t(o: Any) {
    (o as ColorItemView).clickListener = null
  }
}

/*
 * Describes one PhotoItemView for the Epoxy list and copies its values onto the view. photoUrl,
 * thumbnailUrl and photoType are required: each setter marks a bit in inlineBitSet, and c throws
 * for the first one never set, after the model has already been passed to addInternal. f copies
 * only the props that changed against a previous model of this type, and e copies all of them. a
 * then shows the view's thumbnail, selection frames and click listener. equals and hashCode use
 * the same five values, counting the listener only as present or absent.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.e1_2
import com.bytedance.sdk.openadsdk.j.a.Zdyf.QufSQzJyOHqaV
import com.google.android.material.imageview.ShapeableImageView
import java.util.BitSet

// @formatter:off
class PhotoItemViewModel : com.airbnb.epoxy.f0_2(),
    com.airbnb.epoxy.n0_2 {
  /**
   * Bits 0, 1 and 2 mark photoUrl, thumbnailUrl and photoType as set; itemSelected and
   * clickListener are optional and have no bit.
   */
  val inlineBitSet: BitSet = BitSet(5)

  var photoUrl: String? = null
    set(value) { field = value; inlineBitSet.set(0) }

  var thumbnailUrl: String? = null
    set(value) { field = value; inlineBitSet.set(1) }

  var photoType: PhotoCategory? = null
    set(value) { field = value; inlineBitSet.set(2) }

  var itemSelected: Boolean = false

  var clickListener: e1_2? = null


  /**
   * Always throws, because h creates the view in code and no layout resource exists for it.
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

  override fun c(controller: com.airbnb.epoxy.x_2) {
    controller.addInternal(this)
    d(controller)
    // The props are checked in field order, so a model missing both URLs reports setPhotoUrl.
    if (!inlineBitSet.get(0)) {
      throw IllegalStateException("A value is required for setPhotoUrl")
    }
    if (!inlineBitSet.get(1)) {
      throw IllegalStateException("A value is required for setThumbnailUrl")
    }
    if (!inlineBitSet.get(2)) {
      throw IllegalStateException("A value is required for setPhotoType")
    }
  }

  override fun h(parent: ViewGroup): View {
    val view = PhotoItemView(parent.context, null)

    view.layoutParams = ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)


    return view
  }

  override fun f(o: Any, previouslyBoundModel: com.airbnb.epoxy.f0_2) {
    val view = o as PhotoItemView
    // With no previous model of this type there is nothing to compare against, so all props are
    // copied.
    if (previouslyBoundModel !is PhotoItemViewModel) {
      view.photoUrl = photoUrl!!
      view.thumbnailUrl = thumbnailUrl!!
      view.clickListener = clickListener
      view.itemSelected = itemSelected
      view.photoType = photoType!!
    } else
    {
        if (photoUrl != previouslyBoundModel.photoUrl) {
          view.photoUrl = photoUrl!!
        }
        if (thumbnailUrl != previouslyBoundModel.thumbnailUrl) {
          view.thumbnailUrl = thumbnailUrl!!
        }
        // Listeners are compared by presence only, so swapping one non-null listener for another
        // is not copied here.
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
          view.clickListener = clickListener
        }
        if (itemSelected != previouslyBoundModel.itemSelected) {
          view.itemSelected = itemSelected
        }
        if (photoType != previouslyBoundModel.photoType) {
          view.photoType = photoType!!
        }
      }
  }

  override fun e(o: Any) {
    val view = o as PhotoItemView
    view.photoUrl = photoUrl!!
    view.thumbnailUrl = thumbnailUrl!!
    view.clickListener = clickListener
    view.itemSelected = itemSelected
    view.photoType = photoType!!
  }

  /**
   * All values come from the view's props rather than this model's fields, so the result reflects
   * whatever was last assigned to the view.
   */
  override fun a(i: Int, o: Any) {
    val view = o as PhotoItemView
    u(i, "The model was changed during the bind call.")
    val binding = view.binding
    val imageView = binding.imageView as ShapeableImageView
    // Only thumbnailUrl is requested for display; photoUrl is not read here.
    val url = view.thumbnailUrl
    val imageLoader = a9.a_2.a(imageView.context)
    val request = l9.i_2(imageView.context)
    request.c = url
    request.g(imageView)
    imageLoader.b(request.a())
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
    if (other !is PhotoItemViewModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }

    if (photoUrl != other.photoUrl) {
      return false
    }
    if (thumbnailUrl != other.thumbnailUrl) {
      return false
    }
    if (photoType != other.photoType) {
      return false
    }
    if (itemSelected != other.itemSelected) {
      return false
    }
    // Like f, equality checks whether a listener is set, not which one.
    if ((clickListener == null) != (other.clickListener == null)) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 28629151 * result + (photoUrl?.hashCode() ?: 0)
    result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
    result = 31 * result + (photoType?.hashCode() ?: 0)
    result = 31 * result + (if (itemSelected) 1 else 0)
    result = 31 * result + (if (clickListener != null) 1 else 0)
    return result
  }

  override fun toString(): String {
    return QufSQzJyOHqaV.FQxr +
        photoUrl +
        ", thumbnailUrl_String=" + thumbnailUrl +
        ", photoType_Photo=" + photoType +
        ", itemSelected_Boolean=" + itemSelected +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString()
  }

  /**
   * Dropping the listener on unbind keeps the recycled view from calling back into this item.
   */
  override fun t(o: Any) {
    (o as PhotoItemView).clickListener = null
  }
}

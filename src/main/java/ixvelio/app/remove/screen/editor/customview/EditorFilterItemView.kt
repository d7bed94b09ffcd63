/*
 * A card that shows one filter choice: a thumbnail, a title, a spinner while no preview uri is
 * set, a selection marker and a settings icon. Callers set the state fields first, then call
 * bind(), which pushes them into the child views kept in the MergedHolder. Setting a field alone
 * changes nothing on screen. item is lateinit, so bind() throws if it runs before item is set.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import filter.FilterItem
import jg.f1_2
import merged.MergedHolder
import ixvelio.app.remove.R

class EditorFilterItemView(
  context: Context, attrs: AttributeSet?
) : CardView(context, attrs) {

  /**
   * This keeps the inflated children by slot. The getters and bind() read them back with casts, so
   * the slot order built in init must match those casts.
   */
  val holder: MergedHolder

  private val snapPhotoFilterView: ImageView
    get() = holder.third as ImageView

  lateinit var item: FilterItem
  var uri: Uri? = null
  var itemSelected = false
  var shouldShowSetting = false

  var clickListener: View.OnClickListener? = null

  /**
   * Inflation fails fast: a missing child id throws with that id's resource name.
   */
  init {
    LayoutInflater.from(context).inflate(R.layout.editor_filter_menu_item_view, this)
    val imageView = f1_2.q(R.id.image_view, this) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_view))
    val progress = f1_2.q(R.id.progress, this) as ProgressBar?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progress))
    val selectedView = f1_2.q(R.id.selected_view, this)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.selected_view))
    val setting = f1_2.q(R.id.setting, this) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.setting))
    val title = f1_2.q(R.id.title, this) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
    holder = MergedHolder(this, imageView, progress, selectedView, setting, title, 11)

    setCardElevation(0f)
    setRadius(resources.getDimensionPixelSize(R.dimen.radius_6dp)
        .toFloat())
  }

  /**
   * The title is bold and selected only while itemSelected is true. The settings icon needs
   * shouldShowSetting, itemSelected and a non-null item.settings all together. The spinner shows
   * only while uri is null.
   */
  fun bind() {
    val title = holder.sixth as TextView
    title.text = context.getString(item.titleRes)
    title.setTypeface(null, if (itemSelected) Typeface.BOLD else Typeface.NORMAL)
    snapPhotoFilterView.setImageURI(uri)
    title.isSelected = itemSelected
    (holder.fifth as View).visibility = if (itemSelected) View.VISIBLE else View.GONE
    (holder.second as ImageView).visibility = if (shouldShowSetting && itemSelected && item.settings != null) View.VISIBLE else View.GONE
    (holder.fourth as ProgressBar).visibility = if (uri == null) View.VISIBLE else View.GONE
    // The listener is reattached on each bind, so a null clickListener replaces any earlier one.
    setOnClickListener(clickListener)
  }
}

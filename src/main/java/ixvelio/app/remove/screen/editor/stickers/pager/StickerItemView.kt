/*
 * Inflates editor_sticker_item_view into this FrameLayout and keeps its image_view in a
 * TypedAdapter binding; item and clickListener are left for a model to assign.
 */
package ixvelio.app.remove.screen.editor.stickers.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import ixvelio.app.remove.R
import app.wrapper.TypedAdapter

class StickerItemView(
  context: Context
) : FrameLayout(context, null) {

  private val binding: TypedAdapter

  /**
   * Reading item before it is assigned throws.
   */
  lateinit var item: StickerItem

  var clickListener: OnClickListener? = null

  init {
    val rootView = LayoutInflater.from(context)
      .inflate(R.layout.editor_sticker_item_view, this)

    val viewId = R.id.image_view
    // A layout lacking image_view fails at construction, naming the missing ID's resource.
    val view = rootView.findViewById<View>(viewId)
      ?: throw NullPointerException(
        "Missing required view with ID: " + resources.getResourceName(viewId)
      )

    binding = TypedAdapter(28, view as ImageView, this)
  }
}

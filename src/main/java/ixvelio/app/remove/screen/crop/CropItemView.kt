/*
 * Crop menu entry view that inflates its layout into itself on construction and holds display,
 * selection and click state for the caller to set.
 */
package ixvelio.app.remove.screen.crop

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import viewbinding.EditorCropItemViewBinding

class CropItemView(
    context: Context
) : FrameLayout(context, null) {

    val binding = EditorCropItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    var icon: Int = -1

    /**
     * Must be assigned before it is read, or lateinit access throws.
     */
    lateinit var title: String

    var itemSelected = false

    var clickListener: OnClickListener? = null
}

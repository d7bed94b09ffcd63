/*
 * A list item view for the "generate more" entry. It inflates its own layout into itself and wraps
 * two required children in a CollectionItemBinding. numMore, pro and clickListener are plain
 * mutable fields with no setter logic, so assigning them does not change the views by itself.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.remove.R
import app.misc.CollectionItemBinding
import viewbinding.ViewFinder as ViewLookup

internal class GenerateMoreItemView(context: Context) : FrameLayout(context, null) {

    @JvmField
    val binding: CollectionItemBinding

    var numMore = 0

    var pro: Boolean = false

    var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.generate_background_more_item_view, this)
        // A missing child throws at construction with the resource name, so a layout mismatch
        // fails at once instead of on first use.
        val generateMore = ViewLookup.findChildViewById(R.id.generate_more, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.generate_more))
        val icGenmorePro = ViewLookup.findChildViewById(R.id.ic_genmore_pro, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_genmore_pro))
        // layout_genmore is only checked for presence and is not kept in the binding.
        ViewLookup.findChildViewById(R.id.layout_genmore, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.layout_genmore))
        binding = CollectionItemBinding(this, generateMore, icGenmorePro, 5)
    }
}

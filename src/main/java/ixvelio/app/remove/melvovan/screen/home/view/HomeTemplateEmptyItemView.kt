/*
 * ConstraintLayout that inflates the empty template item layout and, in its constructor, binds
 * four required children (container, preview frame, title and thumbnail) into a CollectionBinding.
 * Construction fails with an exception naming the first missing child. The template, grid column
 * text, size limit and click listener are plain mutable fields with no logic in this class.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.CollectionBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import viewbinding.ViewFinder
import util.dpToPx

class HomeTemplateEmptyItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * 24dp converted to pixels once, at construction.
     */
    val defaultWidth = 24f.dpToPx()
    var gridCol = ""
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var item: Template
    var maxDimension: String? = null
    var clickListener: View.OnClickListener? = null

    val binding: CollectionBinding

    init {
        inflate(context, R.layout.home_template_empty_item_view, this)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.container
        var found: CollectionBinding? = null
        // Children are checked in order, and missingId is advanced before each lookup. On failure
        // it names the first absent view: a missing title reports R.id.title, and the thumbnail is
        // never looked up.
        val container = ViewFinder.findChildViewById(R.id.container, this) as ConstraintLayout?
        if (container != null) {
            missingId = R.id.preview_container
            val previewContainer = ViewFinder.findChildViewById(R.id.preview_container, this) as FrameLayout?
            if (previewContainer != null) {
                missingId = R.id.title
                val titleView = ViewFinder.findChildViewById(R.id.title, this) as TextView?
                if (titleView != null) {
                    missingId = R.id.view_thumbnail
                    val thumbnailView = ViewFinder.findChildViewById(R.id.view_thumbnail, this) as ImageView?
                    if (thumbnailView != null) {
                        found = CollectionBinding(this, container, previewContainer, titleView, thumbnailView, 20)
                    }
                }
            }
        }
        if (found == null) {
            // getResourceName itself throws Resources.NotFoundException if the id is unknown to
            // the resources.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = found
    }
}

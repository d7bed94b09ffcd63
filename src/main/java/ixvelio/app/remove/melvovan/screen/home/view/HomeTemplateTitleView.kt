package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.CollectionBinding
import ixvelio.app.remove.R
import viewbinding.ViewFinder

/**
 * Inflates the header layout and binds the more icon, title and badge views. Construction throws
 * if any of them is missing.
 */
class HomeTemplateTitleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var title: String = ""
    var count: String = ""
    var hasMore = false
    var loadMore: (() -> Unit)? = null
    var badge: String? = null
    var clickListener: View.OnClickListener? = null

    val views: CollectionBinding

    init {
        inflate(context, R.layout.home_template_title_view, this)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.iv_more
        var binding: CollectionBinding? = null
        val moreView = ViewFinder.findChildViewById(R.id.iv_more, this) as ImageView?
        if (moreView != null) {
            missingId = R.id.title
            val titleView = ViewFinder.findChildViewById(R.id.title, this) as TextView?
            if (titleView != null) {
                missingId = R.id.tv_badge
                val badgeView = ViewFinder.findChildViewById(R.id.tv_badge, this) as ImageView?
                if (badgeView != null) {
                    // loadMoreItems reads first, second and third as the more icon, title and
                    // badge, so this argument order must not change.
                    binding = CollectionBinding(this, moreView, titleView, badgeView, 22)
                }
            }
        }
        // The lookups stop at the first view that is missing, so the error names that view and not
        // a later one.
        if (binding == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        views = binding
    }
}

/*
 * Epoxy-annotated header view that holds a title, a count, a more flag, a badge and two callback
 * props. The constructor inflates the layout and binds the more icon, title and badge children
 * into views, failing fast if any is missing. After props are set, loadMoreItems pushes the title,
 * visibility, click listener and badge image onto those children and then runs loadMore.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import app.editor.CollectionBinding
import ixvelio.app.remove.R
import viewbinding.ViewFinder

/**
 * autoLayout gives the view MATCH_PARENT width and WRAP_CONTENT height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HomeTemplateTitleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Lets the view be built in code with no attributes.
     */
    constructor(context: Context) : this(context, null)

    @set:ModelProp
    var title: String = ""
    @set:ModelProp
    var count: String = ""
    @set:ModelProp
    var hasMore = false
    @set:CallbackProp
    var loadMore: (() -> Unit)? = null
    @set:ModelProp
    var badge: String? = null
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    val views: CollectionBinding

    init {
        inflate(context, R.layout.home_template_title_view, this)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.iv_more
        var binding: CollectionBinding? = null
        // missingId tracks the view currently being looked up, so the exception names the first
        // child not found.
        val moreView = ViewFinder.findChildViewById(R.id.iv_more, this) as ImageView?
        if (moreView != null) {
            missingId = R.id.title
            val titleView = ViewFinder.findChildViewById(R.id.title, this) as TextView?
            if (titleView != null) {
                missingId = R.id.tv_badge
                val badgeView = ViewFinder.findChildViewById(R.id.tv_badge, this) as ImageView?
                if (badgeView != null) {
                    binding = CollectionBinding(this, moreView, titleView, badgeView, 22)
                }
            }
        }
        if (binding == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        views = binding
    }

    /**
     * Written from its caller (the header's model binds, then calls this): copies the props onto the
     * more icon, title and badge held in [views], then calls [loadMore].
     */
    @AfterPropsSet
    fun loadMoreItems() {
        val moreView = views.first as ImageView
        val titleView = views.second as TextView
        val badgeView = views.third as ImageView
        titleView.text = title
        // Setting isVisible to false makes the view GONE, so the icon takes no space when hasMore
        // is false.
        moreView.isVisible = hasMore
        moreView.setOnClickListener(clickListener)
        badgeView.isVisible = !badge.isNullOrBlank()
        // The badge string is handed to Coil as image data to load, not shown as text.
        if (!badge.isNullOrBlank()) badgeView.load(badge)
        // Runs on every props pass, not just the first.
        loadMore?.invoke()
    }
}

/*
 * Epoxy model for a home category header drawn by HomeTemplateTitleView, carrying a title, a
 * count, a more flag, an optional badge and two callbacks. addTo requires the title and count bits
 * in assignedAttributes. bind copies every field to the view, the two-argument bind copies only
 * changed ones, and unbind clears the callbacks. equals and hashCode treat callbacks only as
 * present or absent. The trailing extension fills the header's child views from the same props.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import ixvelio.app.remove.R

class CategoryTitleModel : EpoxyModel<HomeTemplateTitleView>(), GeneratedModel<HomeTemplateTitleView> {

    var title: String? = null

    var count: String? = null

    // Bit 0: title set, bit 1: count set
    val assignedAttributes = BitSet(6)

    var clickListener: TitleClickListener? = null

    var hasMore: Boolean = false

    var badge: String? = null

    var loadMore: (() -> Unit)? = null

    /**
     * After u, this calls the view's member loadMoreItems (a member wins over the same-named
     * extension below), which refreshes the child views and invokes loadMore.
     */
    override fun a(position: Int, view: HomeTemplateTitleView) {
        u(position, "The model was changed during the bind call.")
        view.loadMoreItems()
    }

    override fun b(position: Int, view: HomeTemplateTitleView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
        addWithDebugValidation(controller)
        // The title and count bits must be set separately; assigning the plain title or count
        // fields does not touch assignedAttributes.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setTitle")
        }
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setCount")
        }
    }

    override fun bind(view: HomeTemplateTitleView) {
        view.clickListener = clickListener
        view.hasMore = hasMore
        // title and count are dereferenced with !!, so a null value throws NullPointerException
        // here.
        view.title = title!!
        view.loadMore = loadMore
        view.count = count!!
        view.badge = badge
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CategoryTitleModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (count != other.count) {
            return false
        }
        if (hasMore != other.hasMore) {
            return false
        }
        if (badge != other.badge) {
            return false
        }
        // Callbacks count as equal whenever both are null or both are non-null.
        if ((clickListener == null) != (other.clickListener == null)) {
            return false
        }
        return (loadMore == null) == (other.loadMore == null)
    }

    /**
     * A previous model of another type gets a full bind; otherwise only differing props are
     * written. For example, going from title "Sale" to "Sale" and count "3" to "4" writes only
     * count.
     */
    override fun bind(view: HomeTemplateTitleView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is CategoryTitleModel) {
            bind(view)
            return
        }
        // The listener is written only when its presence flips between null and non-null.
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            view.clickListener = clickListener
        }
        if (hasMore != previouslyBoundModel.hasMore) {
            view.hasMore = hasMore
        }
        if (title != previouslyBoundModel.title) {
            view.title = title!!
        }
        if ((loadMore == null) != (previouslyBoundModel.loadMore == null)) {
            view.loadMore = loadMore
        }
        if (count != previouslyBoundModel.count) {
            view.count = count!!
        }
        if (badge != previouslyBoundModel.badge) {
            view.badge = badge
        }
    }

    override fun buildView(parent: ViewGroup): HomeTemplateTitleView {
        val view = HomeTemplateTitleView(parent.context, null)
        // MATCH_PARENT width and WRAP_CONTENT height.
        view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        return view
    }

    override fun hashCode(): Int {
        // Each callback adds 1 or 0 for presence, matching how equals compares them.
        var result = super.hashCode() * 28629151
        result = (result + (title?.hashCode() ?: 0)) * 31
        result = ((result + (count?.hashCode() ?: 0)) * 31 + (if (hasMore) 1 else 0)) * 31
        return ((result + (badge?.hashCode() ?: 0)) * 31 + (if (clickListener != null) 1 else 0)) * 31 +
            (if (loadMore != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun j(totalSpanCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<HomeTemplateTitleView> {
        super.id(id)
        return this
    }

    override fun unbind(view: HomeTemplateTitleView) {
        // Clearing the callbacks keeps a recycled view from holding the previous row's handlers.
        view.clickListener = null
        view.loadMore = null
    }

    override fun toString(): String {
        return "HomeTemplateTitleItemViewModel_{title_String=" + title + ", count_String=" + count +
            ", hasMore_Boolean=" + hasMore + ", badge_String=" + badge +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}

/**
 * Puts the title into the second child view, shows the more icon only when hasMore, and shows the
 * badge when it is not blank. The badge drawable is chosen for "Hot"/"hot" or "New"/"new"; any
 * other non-blank value leaves the image as it was.
 */
fun HomeTemplateTitleView.loadMoreItems() {
    (views.second as TextView).text = title
    // More icon: shown only when hasMore
    val explorerView = views.first as ImageView
    explorerView.visibility = if (hasMore) View.VISIBLE else View.GONE
    // Badge
    val badgeView = views.third as ImageView
    val showBadge = !badge.isNullOrBlank()
    badgeView.visibility = if (showBadge) View.VISIBLE else View.GONE
    when (badge) {
        "Hot", "hot" -> badgeView.setImageResource(R.drawable.badge_hot)
        "New", "new" -> badgeView.setImageResource(R.drawable.badge_new)
    }
    com.bumptech.glide.c_2.u(explorerView) { clickListener?.onClick(it) }
    com.bumptech.glide.c_2.u(views.second as TextView) { clickListener?.onClick(it) }
    // loadMore runs on every call, not once.
    loadMore?.invoke()
}

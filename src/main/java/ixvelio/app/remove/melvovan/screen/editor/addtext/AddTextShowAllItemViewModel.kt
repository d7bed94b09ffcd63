/*
 * An Epoxy model for a tile that binds no data. buildView wraps an AddTextFrameView around the
 * inflated layout and checks that its tv_text child exists. The model's only prop is
 * clickListener: it is copied onto the view during bind and cleared on unbind, and a then installs
 * the view's stored listener with setOnClickListener. Since nothing else is bound, equals and
 * hashCode add only whether a listener is set to the EpoxyModel comparison. Two instances that are
 * equal there and both have, or both lack, a listener count as unchanged.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.background.ClickHandler
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import ixvelio.app.remove.R
import viewbinding.ViewFinder

class AddTextShowAllItemViewModel : EpoxyModel<AddTextFrameView>(), GeneratedModel<AddTextFrameView> {

    override fun buildView(parent: ViewGroup?): View {
        val context = parent!!.context
        val view = AddTextFrameView(context, null)
        LayoutInflater.from(context).inflate(R.layout.add_text_style_see_all_item_view, view)
        // tvText is only checked, not kept, so a layout without tv_text fails here when the view
        // is created.
        val tvText = ViewFinder.findChildViewById(R.id.tv_text, view) as TextView?
        if (tvText == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_text))
        }
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the tile wraps both width and height.
        view.layoutParams = ViewGroup.MarginLayoutParams(-2,-2)
        return view
    }

    var clickListener: ClickHandler? = null

    override fun i(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun bind(view: AddTextFrameView) {
        view.clickListener = clickListener
    }

    override fun bind(view: AddTextFrameView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is AddTextShowAllItemViewModel) {
            view.clickListener = clickListener
            return
        }
        // Only a change in whether a listener is present causes reassignment, in line with equals.
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            view.clickListener = clickListener
        }
    }

    /**
     * This returns fullSpanSize unchanged, so the tile takes as many spans as the caller passes
     * in.
     */
    override fun j(fullSpanSize: Int): Int {
        return fullSpanSize
    }

    override fun k(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<AddTextFrameView> {
        super.id(id)
        return this
    }

    override fun c(controller: EpoxyController) {
        controller.addInternal(this)
        d(controller)
    }

    override fun unbind(view: AddTextFrameView) {
        view.clickListener = null
    }

    override fun hashCode(): Int {
        // 31^5
        var result = super.hashCode() * 28629151
        result = result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddTextShowAllItemViewModel) return false
        if (!super.equals(other)) return false

        val that = other as AddTextShowAllItemViewModel

        return (clickListener == null) == (that.clickListener == null)
    }

    override fun toString(): String {
        return "AddTextShowAllItemViewModel_{" +
                "clickListener_OnClickListener=" + clickListener +
                "}" +
                super.toString()
    }

    override fun a(position: Int, view: AddTextFrameView) {
        u(position, "The model was changed during the bind call.")
        // This reads the listener from the view, which bind has just set from clickListener, so
        // clicks are wired only after the props are applied.
        view.setOnClickListener(view.clickListener)
    }

    override fun b(position: Int, view: AddTextFrameView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

}

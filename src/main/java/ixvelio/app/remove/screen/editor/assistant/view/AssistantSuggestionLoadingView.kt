/*
 * Inflates a shimmer loading layout as this FrameLayout's only child, for use as an Epoxy model
 * view that wraps its content. The shimmer runs only while the view is attached: it starts at
 * construction and on attach, and stops on detach.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import gh.CanvasHolder
import ixvelio.app.remove.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class AssistantSuggestionLoadingView(context: Context) : FrameLayout(context, null) {
    val shimmerBinding: CanvasHolder

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.assistant_suggestion_tool_loading_item_view, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val layout = view as ShimmerFrameLayout
        shimmerBinding = CanvasHolder(layout, 20)
        layout.startShimmer()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (shimmerBinding.root as ShimmerFrameLayout).startShimmer()
    }

    /**
     * Stopping on detach keeps a recycled, off-screen view from animating; the attach override
     * restarts the shimmer when the view is shown again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (shimmerBinding.root as ShimmerFrameLayout).stopShimmer()
    }
}

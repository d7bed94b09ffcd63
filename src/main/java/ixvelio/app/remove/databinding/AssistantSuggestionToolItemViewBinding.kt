/*
 * Holds typed references to a suggestion item's description text, gradient border and title once
 * its layout sits inside a parent. inflate adds the layout's views to the given parent and then
 * binds that parent, so the parent itself becomes the binding's root.
 */
package ixvelio.app.remove.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.assistant.view.GradientBorderView

/**
 * View binding of res/layout/assistant_suggestion_tool_item_view.xml (a merge layout inflated into
 * SuggestionToolItemView): the selection border, the title and the description.
 */
class AssistantSuggestionToolItemViewBinding(
    private val rootView: ViewGroup,
    @JvmField val des: TextView,
    @JvmField val gradientBorder: GradientBorderView,
    @JvmField val title: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): AssistantSuggestionToolItemViewBinding {
            // The two-argument inflate attaches the inflated views to parent, which is why the
            // next line binds parent rather than a returned view.
            inflater.inflate(R.layout.assistant_suggestion_tool_item_view, parent)
            return bind(parent)
        }

        /**
         * Kotlin evaluates these arguments left to right, so the ViewGroup cast runs first and a
         * wrong root type throws ClassCastException before any lookup. After that, the first
         * missing id among des, gradient_border and title is the one reported.
         */
        @JvmStatic
        fun bind(rootView: View): AssistantSuggestionToolItemViewBinding = AssistantSuggestionToolItemViewBinding(
            rootView as ViewGroup,
            find(rootView, R.id.des),
            find(rootView, R.id.gradient_border),
            find(rootView, R.id.title),
        )

        /**
         * T comes from the constructor parameter the result fills. An absent id throws
         * NullPointerException carrying that id's resource name.
         */
        private fun <T : View> find(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}

/*
 * Binds the editor's tool lists and its per-tab menu panels: two Epoxy lists followed by template,
 * filter, adjust, sticker, add-text and assistant panels. Only bind is provided. It casts the root
 * to ViewGroup and then looks up each view through find as the constructor arguments are evaluated
 * left to right.
 */
package ixvelio.app.remove.databinding

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.assistant.view.AssistantMenuView
import ixvelio.app.remove.screen.editor.customview.AddTextMenuView
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView
import ixvelio.app.remove.screen.editor.filter.lut.IxviVelMenuView
import ixvelio.app.remove.screen.editor.stickers.StickerMenuView

/**
 * View binding of res/layout/editor_preview_menu_tools_view.xml (a merge layout: EditorMenuView is
 * its root): the tools lists and one panel per editor tab.
 */
class EditorPreviewMenuToolsViewBinding(
    private val rootView: ViewGroup,
    @JvmField val allTools: EpoxyRecyclerView,
    @JvmField val portraitTools: EpoxyRecyclerView,
    @JvmField val menuTemplate: TemplateMenuView,
    @JvmField val menuFilter: IxviVelMenuView,
    @JvmField val menuAdjust: AdjustMenuView,
    @JvmField val menuSticker: StickerMenuView,
    @JvmField val menuAddText: AddTextMenuView,
    @JvmField val menuAssistant: AssistantMenuView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): EditorPreviewMenuToolsViewBinding = EditorPreviewMenuToolsViewBinding(
            rootView as ViewGroup,
            find(rootView, R.id.all_tools),
            find(rootView, R.id.portrait_tools),
            find(rootView, R.id.menu_template),
            find(rootView, R.id.menu_filter),
            find(rootView, R.id.menu_adjust),
            find(rootView, R.id.menu_sticker),
            find(rootView, R.id.menu_add_text),
            find(rootView, R.id.menu_assistant),
        )

        /**
         * T comes from the constructor parameter being filled. A missing id throws
         * NullPointerException with that id's resource name.
         */
        private fun <T : View> find(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}

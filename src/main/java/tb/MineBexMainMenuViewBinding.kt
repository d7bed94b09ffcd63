/*
 * Gathers the collage's five menu views and the tab bar that switches between them into typed
 * fields, looked up once under the root; the public constructor also takes views already found.
 */
package tb

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.filter.lut.IxviVelMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.background.BackgroundMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.border.BorderMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.layout.LayoutMenuView

/**
 * View binding of res/layout/photo_collage_main_menu_view.xml (a merge layout: MineBexMainMenuView
 * is its root): the collage's menus and the tabs that pick one.
 */
class MineBexMainMenuViewBinding(
    private val rootView: ViewGroup,
    @JvmField val adjustMenu: AdjustMenuView,
    @JvmField val backgroundMenu: BackgroundMenuView,
    @JvmField val borderMenu: BorderMenuView,
    @JvmField val editorTabs: EditorTabLayout,
    @JvmField val filterMenu: IxviVelMenuView,
    @JvmField val layoutMenu: LayoutMenuView,
) : ViewBinding {

    /**
     * For this merge layout, the root is the host menu view that was handed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root is cast to ViewGroup, so any other view fails with ClassCastException before
         * the lookups.
         */
        @JvmStatic
        fun bind(rootView: View): MineBexMainMenuViewBinding = MineBexMainMenuViewBinding(
            rootView as ViewGroup,
            find(rootView, R.id.adjust_menu),
            find(rootView, R.id.background_menu),
            find(rootView, R.id.border_menu),
            find(rootView, R.id.editor_tabs),
            find(rootView, R.id.filter_menu),
            find(rootView, R.id.layout_menu),
        )

        /**
         * findChildViewById searches the root's children but not the root itself, which suits a
         * merge layout whose root is the host view; a missing id throws a NullPointerException
         * naming the resource.
         */
        private fun <T : View> find(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}

/*
 * Creates or binds the collage screen's views. Both inflate overloads end in bind, which casts the
 * root to ConstraintLayout and looks up ten children by id in constructor order. The activity
 * keeps the returned object, reaches each child through its fields, and gets the view to set as
 * content from getRoot. If the layout lacks any of these ids, bind fails when it runs, not when a
 * field is later read.
 */
package mt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexMainMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexSubMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.adjust.CollageAdjustSubMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.filter.CollageFilterSubMenuView
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView

/**
 * View binding of res/layout/activity_mine_bex.xml (the collage screen); the fields carry the
 * names MineBexActivity uses.
 */
class MineBexBinding(
    private val rootView: ConstraintLayout,
    @JvmField val adjustSubMenu: CollageAdjustSubMenuView,
    @JvmField val bottomLayout: FrameLayout,
    @JvmField val canvasLayout: FrameLayout,
    @JvmField val canvasView: MineBexCanvasView,
    @JvmField val editFrameGuide: ViewStub,
    @JvmField val filterSubMenu: CollageFilterSubMenuView,
    @JvmField val mainMenu: MineBexMainMenuView,
    @JvmField val proPresetBanner: ProPresetBannerView,
    @JvmField val subMainMenu: MineBexSubMenuView,
    @JvmField val topAppBar: EditorTopAppBar,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * With no parent, the root's layout_ attributes are not turned into layout params.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MineBexBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MineBexBinding {
            // The layout is always inflated unattached, so the parent only supplies layout params;
            // attaching happens below, after inflation.
            val root = inflater.inflate(R.layout.activity_mine_bex, parent, false)
            if (attachToParent) {
                // If attachToParent is true but the parent is null, nothing is added and no error
                // is raised.
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): MineBexBinding = MineBexBinding(
            rootView as ConstraintLayout,
            find(rootView, R.id.adjust_sub_menu),
            find(rootView, R.id.bottom_layout),
            find(rootView, R.id.canvas_layout),
            find(rootView, R.id.canvas_view),
            find(rootView, R.id.edit_frame_guide),
            find(rootView, R.id.filter_sub_menu),
            find(rootView, R.id.main_menu),
            find(rootView, R.id.pro_preset_banner),
            find(rootView, R.id.sub_main_menu),
            find(rootView, R.id.topAppBar),
        )

        /**
         * findChildViewById searches below the root. The first id that is missing, in argument
         * order, ends bind with that id's resource name.
         */
        private fun <T : View> find(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}

/*
 * Holds typed references to the main editor layout's root and twelve of its child views, so
 * callers reach them without repeated id lookups. Callers either inflate the layout through the
 * companion, which ends in bind, or pass an already inflated root to bind directly. bind looks up
 * each view by id and the constructor stores the results unchanged. Every lookup is required: a
 * missing id throws before any binding exists, so a binding returned by bind carries all its
 * views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.screen.editor.customview.EditorCanvasView
import ixvelio.app.remove.screen.editor.customview.EditorMenuView
import ixvelio.app.remove.screen.removeobj.RemoveObjectButton

/**
 * View binding of res/layout/activity_main_editor.xml (the main editor). The constructor takes the
 * views in the order the code's own binding factory passes them (ViewBindingFactoryMerged, kind 9:
 * blockView, btnPreview, canvas, editor_menu, editor_tabs, pro_preset_banner, remove_button,
 * slider_filter, suggestion_message_view_stub, tab_divider, topAppBar, view_slider_blur); the
 * fields carry the names MainEditorActivity uses.
 */
class MainEditorBinding(
    private val rootView: ConstraintLayout,
    @JvmField val blockView: View,
    @JvmField val touchArea: ImageButton,
    @JvmField val canvasView: EditorCanvasView,
    @JvmField val menuView: EditorMenuView,
    @JvmField val tabLayout: EditorTabLayout,
    @JvmField val proPresetBanner: ProPresetBannerView,
    @JvmField val actionButton: RemoveObjectButton,
    @JvmField val sliderPanel: Slider,
    @JvmField val popupContainer: ViewStub,
    @JvmField val tabDivider: View,
    @JvmField val topAppBar: EditorTopAppBar,
    @JvmField val filterOverlay: View,
) : ViewBinding {

    /**
     * Returns the root given to the constructor, narrowed from ViewBinding's View to
     * ConstraintLayout so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * A null parent means the root's layout attributes from XML get no parent-derived layout
         * params, and the root comes back detached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainEditorBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MainEditorBinding {
            // attachToRoot is always false here, even when attaching: parent only supplies layout
            // params, and the add happens separately below so that inflate returns the layout root
            // rather than the parent.
            val root = inflater.inflate(R.layout.activity_main_editor, parent, false)
            if (attachToParent) {
                // If attachToParent is true but parent is null, the safe call skips the add and
                // the root stays detached instead of throwing.
                parent?.addView(root)
            }
            // Binding runs after the add, so a missing view throws while the root is already
            // inside parent.
            return bind(root)
        }

        /**
         * Expects a root inflated from this layout: a root of another type throws
         * ClassCastException at the cast, and a missing id throws NullPointerException naming that
         * id.
         */
        @JvmStatic
        fun bind(rootView: View): MainEditorBinding {
            // The code's factory also requires the watermark container, which the editor finds by id.
            find<View>(rootView, R.id.watermark_container)
            // Kotlin evaluates arguments left to right, so the cast runs before these lookups, and
            // with several ids missing the exception names the earliest, e.g. blockView before
            // canvas.
            return MainEditorBinding(
                rootView as ConstraintLayout,
                find(rootView, R.id.blockView),
                find(rootView, R.id.btnPreview),
                find(rootView, R.id.canvas),
                find(rootView, R.id.editor_menu),
                find(rootView, R.id.editor_tabs),
                find(rootView, R.id.pro_preset_banner),
                find(rootView, R.id.remove_button),
                find(rootView, R.id.slider_filter),
                find(rootView, R.id.suggestion_message_view_stub),
                find(rootView, R.id.tab_divider),
                find(rootView, R.id.topAppBar),
                find(rootView, R.id.view_slider_blur),
            )
        }

        /**
         * findChildViewById searches only the root's children and their subtrees, so an id set on
         * the root itself counts as missing. A null result becomes a NullPointerException whose
         * message carries the full resource name, so the log shows which view is absent.
         */
        private fun <T : View> find(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}

/*
 * Binds the cutout editor layout. inflate builds the layout with no parent and passes its root to
 * bind, which resolves ten child views by id and hands them to the constructor in parameter order.
 * Several fields differ in name from their ids (btnCompare comes from preview, btnDone from save,
 * editorView from vSnapPad), so that mapping exists only in bind. A missing id stops binding with
 * an exception, so bind never returns a partial binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView

/**
 * View binding of res/layout/fragment_melvovan_remove_background_main_editor.xml (the cutout editor),
 * under the names its activity reads.
 */
class SnapBgRemoveBackgroundMainEditorBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnBack: ImageButton,
    @JvmField val brushSizePreview: View,
    @JvmField val miniMapView: MiniMapImageView,
    @JvmField val btnCompare: ImageButton,
    @JvmField val btnRedo: ImageButton,
    @JvmField val btnDone: MaterialButton,
    @JvmField val brushSizeSlider: Slider,
    @JvmField val tabLayout: TabLayout,
    @JvmField val btnUndo: ImageButton,
    @JvmField val editorView: RemoveBackgroundEditorView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * With no parent, the root's layout params from XML are dropped and the root comes back
         * detached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SnapBgRemoveBackgroundMainEditorBinding =
            bind(inflater.inflate(R.layout.fragment_melvovan_remove_background_main_editor, null, false))

        @JvmStatic
        fun bind(view: View): SnapBgRemoveBackgroundMainEditorBinding {
            // This local helper closes over view and turns a null lookup into a
            // NullPointerException naming the full resource. T is taken from the constructor
            // parameter it fills, so a wrongly typed view fails with ClassCastException at that
            // argument.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right, so the root cast runs first and the lookups
            // follow in this order. With several ids missing, the exception names the earliest,
            // e.g. back before brush_size.
            return SnapBgRemoveBackgroundMainEditorBinding(
                view as ConstraintLayout,
                find(R.id.back),
                find(R.id.brush_size),
                find(R.id.minimap),
                find(R.id.preview),
                find(R.id.redo),
                find(R.id.save),
                find(R.id.slider),
                find(R.id.tab_layout),
                find(R.id.undo),
                find(R.id.vSnapPad),
            )
        }
    }
}

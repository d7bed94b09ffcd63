/*
 * Gives typed access to the sixteen views of the remove-object layout besides its root, among them
 * the brush pad, tool views, tooltip stubs and bars. bind looks each view up by id and passes it
 * to the constructor, which stores it; the extra fields below reuse the same objects under second
 * names. Field names do not follow the ids: manualToolsView comes from vEditor and padView from
 * vSnapPad, for example. The first id not found throws, so a built binding holds every view.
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
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.screen.removeobj.RemoveObjectButton
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView

/**
 * View binding of res/layout/activity_remove_object.xml (the remove-object screen). The fields
 * carry the names RemoveObjectActivity and its callbacks use; the ids are those the code's own
 * binding factory looks up (ViewBindingFactoryMerged, kind 7).
 */
class ActivityRemoveObjectBinding(
    private val rootView: ConstraintLayout,
    @JvmField val autoAiToolView: AutoAiToolView,
    @JvmField val autoAiTooltipAnchor: ViewStub,
    @JvmField val bottomBar: EditorBottomBar,
    @JvmField val btnPreview: ImageButton,
    @JvmField val manualToolsView: ManualToolsView,
    @JvmField val miniMapView: MiniMapImageView,
    @JvmField val padView: IxveLioPadView,
    @JvmField val removalTooltipAnchor: ViewStub,
    @JvmField val removeButton: RemoveObjectButton,
    @JvmField val removeButtonTooltipAnchor: View,
    @JvmField val toolSelector: BottomToolsView,
    @JvmField val topAppBar: EditorTopAppBar,
    @JvmField val tutorialStub: ViewStub,
    @JvmField val velvaVelTooltipAnchor: ViewStub,
    @JvmField val velvaVelView: VelvaVelSwitchView,
    /** The brush size preview shown while the brush slider is dragged (vSliderSize). */
    @JvmField val brushContainer: View,
) : ViewBinding {

    /** The names the screen's collectors (app.editor.flow) reach the same views under. */
    @JvmField val editPad: IxveLioPadView = padView
    /**
     * brushView is the same pad object as editPad and padView, so a change made through one name
     * shows through the others.
     */
    @JvmField val brushView: IxveLioPadView = padView
    @JvmField val autoAiTool: AutoAiToolView = autoAiToolView
    /**
     * velvaVelSwitchView and planBadge hold the same switch object as velvaVelView.
     */
    @JvmField val velvaVelSwitchView: VelvaVelSwitchView = velvaVelView
    /** The plan the super-erase switch stands for (its PRO mark). */
    @JvmField val planBadge: VelvaVelSwitchView = velvaVelView

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityRemoveObjectBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityRemoveObjectBinding {
            // The parent only supplies layout params during inflation; the root is added
            // afterwards when attachToParent is true, and nothing is added when parent is null.
            val root = inflater.inflate(R.layout.activity_remove_object, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * Arguments are evaluated left to right, so the ids are looked up in constructor order and
         * the first missing one is reported. Each find takes its type from the parameter it fills,
         * so a view of another class fails here with a ClassCastException.
         */
        @JvmStatic
        fun bind(rootView: View): ActivityRemoveObjectBinding = ActivityRemoveObjectBinding(
            rootView as ConstraintLayout,
            find(rootView, R.id.auto_ai_tool_view),
            find(rootView, R.id.suggestion_message_view_stub),
            find(rootView, R.id.bottom_bar),
            find(rootView, R.id.btnPreview),
            find(rootView, R.id.vEditor),
            find(rootView, R.id.minimap),
            find(rootView, R.id.vSnapPad),
            find(rootView, R.id.super_erase_tooltip_view_stub),
            find(rootView, R.id.vRemove),
            find(rootView, R.id.removalToolTipAnchor),
            find(rootView, R.id.bottom_tools_view),
            find(rootView, R.id.topAppBar),
            find(rootView, R.id.stubTutorial),
            find(rootView, R.id.turn_on_super_erase_view_stub),
            find(rootView, R.id.super_erase_switch_view),
            find(rootView, R.id.vSliderSize),
        )

        /**
         * Throws when the id has no view below the root, naming the id's resource name; otherwise
         * it returns the view as the inferred type.
         */
        private fun <T : View> find(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}

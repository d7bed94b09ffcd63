/*
 * Bundles the object-removal screen's root with seventeen views passed in by the caller; nothing
 * is looked up or inflated here. Four of them are ViewStubs, which are placeholders rather than
 * content. Calling inflate on one replaces it in the hierarchy with its layout and returns the new
 * view, and a second inflate on the same stub throws because the stub no longer has a parent. The
 * caller therefore has to keep the returned view instead of going back through the stub field.
 */
package databinding

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.screen.removeobj.RemoveObjectButton
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView

/** View binding of res/layout/activity_remove_object.xml, written by hand: the views the binding factory finds (ViewBindingFactoryMerged), in its order. */
class RemoveObjectBinding(
    private val rootView: ConstraintLayout,
    @JvmField val autoAiToolView: AutoAiToolView,
    @JvmField val bottomBar: EditorBottomBar,
    @JvmField val bottomToolsView: BottomToolsView,
    @JvmField val btnPreview: ImageButton,
    @JvmField val minimap: MiniMapImageView,
    @JvmField val removalToolTipAnchor: View,
    @JvmField val stubTutorial: ViewStub,
    @JvmField val suggestionMessageViewStub: ViewStub,
    @JvmField val velvaVelSwitchView: VelvaVelSwitchView,
    @JvmField val velvaVelTooltipViewStub: ViewStub,
    @JvmField val toolSetup: FrameLayout,
    @JvmField val topAppBar: EditorTopAppBar,
    @JvmField val turnOnVelvaVelViewStub: ViewStub,
    @JvmField val vEditor: ManualToolsView,
    @JvmField val vRemove: RemoveObjectButton,
    @JvmField val vSliderSize: View,
    @JvmField val vSnapPad: IxveLioPadView,
) : ViewBinding {

    /**
     * Returns the root passed in. Stub fields keep pointing at their placeholder even after it has
     * been swapped out of this root.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

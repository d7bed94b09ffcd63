/*
 * Holds the super-erase editor screen's views as JVM fields, so Java callers read them directly,
 * without getters.
 */
package bindings

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.screen.removeobj.RemoveObjectButton
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView

/**
 * View binding of res/layout/fragment_super_erase_editor.xml; VelvaVelEditorFragment looks the
 * views up and builds it.
 */
class SuperEraseEditorBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val bottomToolsView: BottomToolsView,
    @JvmField val btnRedo: ImageButton,
    @JvmField val btnUndo: ImageButton,
    @JvmField val imgBack: ImageView,
    @JvmField val velvaVelSwitchView: VelvaVelSwitchView,
    @JvmField val tvSave: SaveButton,
    @JvmField val vRemove: RemoveObjectButton,
    @JvmField val vSnapPad: IxveLioPadView,
) : ViewBinding {

    /**
     * Returns the same ConstraintLayout as the public root field, the one passed to the
     * constructor.
     */
    override fun getRoot(): View = root
}

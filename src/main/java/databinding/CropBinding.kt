package databinding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.canhub.cropper.CropImageView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.screen.crop.CropMenuView

/** View binding of res/layout/activity_crop.xml, written by hand: the views the binding factory finds (ViewBindingFactoryMerged), in its order. */
class CropBinding(
    private val rootView: ConstraintLayout,
    @JvmField val bottomBar: EditorBottomBar,
    @JvmField val cropImageView: CropImageView,
    @JvmField val menuCrop: CropMenuView,
    @JvmField val menuLayout: FrameLayout,
    @JvmField val topAppBar: EditorTopAppBar,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}

package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/melvovan_activity_remove_background.xml, written by hand: the views the binding factory finds (ViewBindingFactoryMerged), in its order. */
class PassportMakerRemoveBackgroundBinding(
    private val rootView: ConstraintLayout,
    @JvmField val lottieScanPreview: ImageView,
    @JvmField val tvCancel: TextView,
    @JvmField val tvMessage: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}

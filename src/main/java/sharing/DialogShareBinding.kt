package sharing

import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/dialog_share.xml (the views the share dialog wires). */
class DialogShareBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnClose: ImageButton,
    @JvmField val btnExit: LinearLayout,
    @JvmField val btnShare: LinearLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

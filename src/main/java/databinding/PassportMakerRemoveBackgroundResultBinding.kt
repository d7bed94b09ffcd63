/*
 * Carries the root and nine views of the background-removal result layout, all handed in already
 * found; the class does no lookup or inflation. Go by the declared types rather than the names:
 * tvCancel is declared as an ImageView, and groupError is a constraint Group rather than a
 * container.
 */
package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/** View binding of res/layout/activity_passport_maker_remove_background.xml, written by hand: the views the binding factory finds (ViewBindingFactoryMerged), in its order. */
class PassportMakerRemoveBackgroundResultBinding(
    private val rootView: ConstraintLayout,
    @JvmField val chooseOtherImage: TextView,
    @JvmField val groupError: Group,
    @JvmField val layoutLoading: LinearLayout,
    @JvmField val lottieScan: LottieAnimationView,
    @JvmField val lottieScanPreview: ImageView,
    @JvmField val readGuideLine: TextView,
    @JvmField val tryAgain: TextView,
    @JvmField val tvCancel: ImageView,
    @JvmField val tvMessage: TextView,
) : ViewBinding {

    /**
     * Returns the root given at construction, unchanged.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

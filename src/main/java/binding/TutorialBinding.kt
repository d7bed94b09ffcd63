package binding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * View binding of res/layout/remove_object_tutorial.xml, the tutorial overlay of the remove-object
 * screen; built by TutorialInflateListener when the screen's tutorial stub inflates.
 */
class TutorialBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val bottomSpacer: View,
    @JvmField val btnTutorialAction: Button,
    @JvmField val groupTutorialAutoAI: Group,
    @JvmField val groupTutorialBrush: Group,
    @JvmField val tutorialAnimation: LottieAnimationView,
    @JvmField val tutorialBrush: LinearLayout,
    @JvmField val tutorialDetectAI: LinearLayout,
    @JvmField val tvGuideline: TextView,
) : ViewBinding {

    override fun getRoot(): View = root
}

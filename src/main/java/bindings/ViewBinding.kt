package bindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

/**
 * View binding of res/layout/editor_service_item_view.xml (the editor's tool item, ServiceItemView),
 * built by the view from the children it looks up; the name is the one the code gives it.
 */
class ViewBinding(
    @JvmField val iconImg: ImageView,
    @JvmField val iconLayout: FrameLayout,
    @JvmField val iconLottie: LottieAnimationView,
    @JvmField val itemRoot: ConstraintLayout,
    @JvmField val tagView: ImageView,
    @JvmField val title: TextView,
) : androidx.viewbinding.ViewBinding {

    override fun getRoot(): View = itemRoot
}

/*
 * Holds the AI hair screen's views as fields set by the constructor, with no lookup of its own, so
 * the builder must supply each one, including the nested adjust menu binding. Its fields match the
 * AI art binding's, without a category tab.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.otaliastudios.zoom.ZoomImageView
import databinding.AdjustMenuBinding
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView

/** View binding of res/layout/activity_ai_hair.xml, written by hand: the views the binding factory finds (ViewBindingFactoryMerged), in its order. */
class AiHairBinding(
    private val rootView: ConstraintLayout,
    @JvmField val adjustMenuBinding: AdjustMenuBinding,
    @JvmField val anchor: View,
    @JvmField val blockView: LinearLayout,
    @JvmField val bottomBar: EditorBottomBar,
    @JvmField val btnCompare: ImageButton,
    @JvmField val btnRetry: TextView,
    @JvmField val loading: TemplateMenuLoadingView,
    @JvmField val mediaContainer: FrameLayout,
    @JvmField val noneButton: LinearLayout,
    @JvmField val noneButtonDivider: View,
    @JvmField val presetPreview: BeforeAfterImageSlider,
    @JvmField val proPresetBanner: ProPresetBannerView,
    @JvmField val rvStyles: EpoxyRecyclerView,
    @JvmField val topAppBar: EditorTopAppBar,
    @JvmField val vSnapPad: ZoomImageView,
) : ViewBinding {

    /**
     * Returns the first constructor argument as a ConstraintLayout; the covariant override lets
     * callers use the layout type directly.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

/*
 * Keeps the sky wizard screen's root together with seventeen views its caller has already looked
 * up. There is no inflate or bind, so the class adds no check beyond Kotlin's non-null parameters.
 * Several parameters share a type: four ImageButtons (back, preview, redo, undo), two Sliders and
 * three TextViews. A positional swap among them compiles and quietly wires, for example, undo to
 * the redo button.
 */
package databinding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.screen.skywizard.SkyWizardEditorView

/** View binding of res/layout/activity_sky_wizard.xml, written by hand: the views the binding factory finds (ViewBindingFactoryMerged), in its order. */
class SkyWizardBinding(
    private val rootView: ConstraintLayout,
    @JvmField val back: ImageButton,
    @JvmField val blockView: View,
    @JvmField val bottomBar: EditorBottomBar,
    @JvmField val btnRetry: TextView,
    @JvmField val editorView: SkyWizardEditorView,
    @JvmField val filterLayout: ConstraintLayout,
    @JvmField val filterValue: TextView,
    @JvmField val preview: ImageButton,
    @JvmField val proPresetBanner: ProPresetBannerView,
    @JvmField val redo: ImageButton,
    @JvmField val rvBackground: EpoxyRecyclerView,
    @JvmField val skyValue: TextView,
    @JvmField val sliderFilter: Slider,
    @JvmField val sliderSky: Slider,
    @JvmField val tabLayout: TabLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val undo: ImageButton,
) : ViewBinding {

    /**
     * Narrows the interface's View return type to ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

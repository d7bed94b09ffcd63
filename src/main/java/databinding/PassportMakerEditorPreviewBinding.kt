/*
 * Holds the preview screen's ConstraintLayout root and nine views passed in ready-made. Kotlin's
 * non-null parameter types are the only check, so a null from a Java caller fails with
 * NullPointerException at construction. guideline, imageView and ivClose are all ImageViews, and
 * layoutTooltip shares the root's type, so positional mix-ups among them compile.
 */
package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.melvovan.customview.slider.SnapSlider

/** View binding of res/layout/activity_passport_maker_editor_preview.xml, written by hand: the views the binding factory finds (ViewBindingFactoryMerged), in its order. */
class PassportMakerEditorPreviewBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnNext: LinearLayout,
    @JvmField val guideline: ImageView,
    @JvmField val imageView: ImageView,
    @JvmField val ivClose: ImageView,
    @JvmField val layoutTooltip: ConstraintLayout,
    @JvmField val previewContainer: CardView,
    @JvmField val rcvMenu: EpoxyRecyclerView,
    @JvmField val scFlipFace: SwitchCompat,
    @JvmField val slider: SnapSlider,
) : ViewBinding {

    /**
     * Narrows the return type to ConstraintLayout so callers can use constraint APIs without a
     * cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

/*
 * Groups the profile photo screen's root with nine views supplied by the caller. With no bind
 * here, correctness depends on the constructing code passing each view in its parameter position.
 * rvColor and rvSize share a type, as do back and imProfile, so a swap between them goes unnoticed
 * by the compiler.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.customview.EditorBottomBar

/** View binding of res/layout/activity_profile_photo.xml, written by hand: the views the binding factory finds (ViewBindingFactoryMerged), in its order. */
class ProfilePhotoBinding(
    private val rootView: ConstraintLayout,
    @JvmField val back: ImageView,
    @JvmField val bottomBar: EditorBottomBar,
    @JvmField val btnRetry: TextView,
    @JvmField val imBackground: CardView,
    @JvmField val imProfile: ImageView,
    @JvmField val retryLayout: FrameLayout,
    @JvmField val rvColor: EpoxyRecyclerView,
    @JvmField val rvSize: EpoxyRecyclerView,
    @JvmField val toolbar: Toolbar,
) : ViewBinding {

    /**
     * Returns the root exactly as passed; the binding never reads views from it again.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

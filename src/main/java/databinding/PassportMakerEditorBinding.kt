/*
 * Plain holder for the passport editor screen's root and eleven child views. There is no inflate
 * or bind here, so whoever constructs it supplies every view already looked up. The parameters are
 * positional and several share a type, four ImageViews and three TextViews, so swapping, say,
 * imageView and ivClose compiles but wires the wrong views.
 */
package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout

/** View binding of res/layout/activity_passport_maker_editor.xml, written by hand: the views the binding factory finds (ViewBindingFactoryMerged), in its order. */
class PassportMakerEditorBinding(
    private val rootView: ConstraintLayout,
    @JvmField val backdropView: ImageView,
    @JvmField val btnSave: LinearLayout,
    @JvmField val guide: TextView,
    @JvmField val imCloth: ImageView,
    @JvmField val imageView: ImageView,
    @JvmField val ivClose: ImageView,
    @JvmField val previewContainer: CardView,
    @JvmField val rcvMenu: EpoxyRecyclerView,
    @JvmField val tabLayout: TabLayout,
    @JvmField val tvInfo: TextView,
    @JvmField val tvTitle: TextView,
) : ViewBinding {

    /**
     * Returns the root as given; nothing here checks that the child views lie under it.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

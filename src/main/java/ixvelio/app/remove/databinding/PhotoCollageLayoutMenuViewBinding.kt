package ixvelio.app.remove.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton

/**
 * View binding of res/layout/photo_collage_layout_menu_view.xml (a merge layout: its root is the
 * LayoutMenuView it is inflated into), written by hand; LayoutMenuView looks the views up itself.
 */
class PhotoCollageLayoutMenuViewBinding(
    private val rootView: View,
    @JvmField val rvLayout: EpoxyRecyclerView,
    @JvmField val rvRatio: EpoxyRecyclerView,
    @JvmField val templatesError: LinearLayout,
    @JvmField val templatesErrorRetry: MaterialButton,
    @JvmField val templatesLayout: FrameLayout,
    @JvmField val templatesLoading: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

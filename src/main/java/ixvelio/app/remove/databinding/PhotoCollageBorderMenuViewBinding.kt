package ixvelio.app.remove.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider

/**
 * View binding of res/layout/photo_collage_border_menu_view.xml (a merge layout: its root is the
 * BorderMenuView it is inflated into), written by hand; BorderMenuView looks the views up itself.
 */
class PhotoCollageBorderMenuViewBinding(
    private val rootView: View,
    @JvmField val cornerSlider: Slider,
    @JvmField val sizeSlider: Slider,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

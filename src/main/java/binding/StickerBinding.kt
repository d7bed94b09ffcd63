package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/snap_graphic_sticker.xml (a merge layout in ImageStickerView), written by hand. */
class StickerBinding(
    private val rootView: View,
    @JvmField val boundaryContainer: FrameLayout,
    @JvmField val image: ImageView,
    @JvmField val imageContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

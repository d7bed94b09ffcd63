package app.bridge

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.screen.removebg.customview.BrushImageView

/**
 * View binding of res/layout/remove_background_editor_view.xml (the background-removal editor's canvas):
 * [imgResult] is the view of id transparent_background. [kind] is the number the merged bindings gave this layout (22).
 */
class RemoveBackgroundEditorViewBinding(
    private val rootView: FrameLayout,
    @JvmField val ivBlurBackground: ImageView,
    @JvmField val brushImageView: BrushImageView,
    @JvmField val imgOriginal: ImageView,
    @JvmField val imgResult: ImageView,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}

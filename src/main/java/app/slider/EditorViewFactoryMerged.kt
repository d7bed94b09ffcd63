package app.slider

import android.content.Context
import ixvelio.app.remove.screen.crop.CropMenuEpoxyController
import wm.CollageViewModelHelper

/** The branches of EditorViewFactory that no caller in the build uses (kinds 13 and 14), moved here verbatim. */
class EditorViewFactoryMerged(
    val context: Context,
    val selector: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (selector) {
            13 -> CollageViewModelHelper(context)

            14 ->
                CropMenuEpoxyController(context)

            else -> throw IllegalArgumentException()
        }
}

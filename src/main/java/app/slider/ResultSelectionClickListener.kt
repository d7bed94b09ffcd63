package app.slider

import android.view.View
import ixvelio.app.remove.screen.video.enhance.view.VideoEnhancerResultSelectionView

/** Click handler that switches the result selection view to the option given by [selection]. */
class ResultSelectionClickListener(val resultSelectionView: VideoEnhancerResultSelectionView, val selection: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (selection) {
            0 -> resultSelectionView.setSelection(ResultOption.ORIGIN)
            1 -> resultSelectionView.setSelection(ResultOption.COMPARE)
            else -> resultSelectionView.setSelection(ResultOption.RESULT)
        }
    }
}

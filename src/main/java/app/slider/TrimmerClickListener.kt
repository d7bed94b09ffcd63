package app.slider

import android.view.View
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView

/** Click handler for the trimmer view; [action] selects what the click does. */
class TrimmerClickListener(val trimmerView: VideoTrimmerView, val action: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (action) {
            0 -> trimmerView.togglePlayback()
            1 -> trimmerView.togglePlayback()
            2 -> VideoTrimmerView.onVolumeClick(trimmerView, view)
            else -> trimmerView.binding.layoutToolTip.visibility = View.GONE
        }
    }
}

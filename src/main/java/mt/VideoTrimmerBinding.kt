package mt

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import ixvelio.app.remove.screen.video.enhance.view.RangeSeekBarView
import ixvelio.app.remove.screen.video.enhance.view.TimeLineView

/** View binding of enhancer_view_trimmer, written by hand; VideoTrimmerView looks the views up. */
class VideoTrimmerBinding(
    @JvmField val ivCloseToolTip: ImageView,
    @JvmField val icVolume: ImageView,
    @JvmField val icVideoPlay: ImageView,
    @JvmField val layoutSurfaceView: FrameLayout,
    @JvmField val layoutToolTip: ConstraintLayout,
    @JvmField val rangeSeekBar: RangeSeekBarView,
    @JvmField val textTimeSelection: TextView,
    @JvmField val timeLineFrame: FrameLayout,
    @JvmField val timeLineView: TimeLineView,
    @JvmField val tvTooltip: TextView,
    @JvmField val videoLoader: PlayerView,
)

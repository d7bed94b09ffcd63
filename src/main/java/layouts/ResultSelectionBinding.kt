package layouts

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of view_video_enhancer_upload_selection, written by hand. */
class ResultSelectionBinding(
    @JvmField val icResult: ImageView,
    @JvmField val layoutCompare: ConstraintLayout,
    @JvmField val layoutOrigin: ConstraintLayout,
    @JvmField val layoutResult: ConstraintLayout,
)

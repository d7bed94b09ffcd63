package navigation

import android.content.Context
import android.content.Intent
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

/** Intents that open the video enhancer. */
object VideoEnhancerIntents {
    /** Opens the video enhancer on [task] (read back under VideoEnhancerActivity.KEY_TASK). */
    @JvmStatic
    fun createEnhanceVideoIntent(context: Context, task: EnhanceVideoTask): Intent =
        Intent(context, VideoEnhancerActivity::class.java).putExtra(VideoEnhancerActivity.KEY_TASK, task)
}

package app.slider

import android.content.Context
import androidx.media3.common.Player.Listener as AdjustListener
import androidx.media3.exoplayer.ExoPlayer as e0_2
import androidx.media3.exoplayer.ExoPlayer.Builder as o_2
import androidx.media3.exoplayer.ExoPlayer as p_2

class PlayerPair(
    val context: Context,
    val leftCallback: AdjustListener,
    val rightCallback: AdjustListener
) {
    val leftPlayer: p_2 = o_2(context).build()
    val rightPlayer: p_2 = o_2(context).build()
    var mode = ResultOption.COMPARE

    fun selectPlayer(): p_2 {
        return when (mode) {
            ResultOption.COMPARE -> if ((leftPlayer as e0_2).duration < (rightPlayer as e0_2).duration) leftPlayer else rightPlayer
            ResultOption.ORIGIN -> leftPlayer
            ResultOption.RESULT -> rightPlayer
        }
    }
}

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

    init {
        leftPlayer.addListener(leftCallback)
        rightPlayer.addListener(rightCallback)
    }

    // The slider's names for the two players: the original video and the enhanced one.
    val beforePlayer: p_2
        get() = leftPlayer

    val afterPlayer: p_2
        get() = rightPlayer

    /** The player the slider's time and progress follow in the current mode. */
    fun currentPlayer(): p_2 = selectPlayer()

    /**
     * Switches to [option]: the original plays its sound in ORIGIN, the enhanced one otherwise;
     * [muted] silences both.
     */
    fun setup(option: ResultOption, muted: Boolean) {
        mode = option
        leftPlayer.volume = if (!muted && option == ResultOption.ORIGIN) 1.0f else 0.0f
        rightPlayer.volume = if (!muted && option != ResultOption.ORIGIN) 1.0f else 0.0f
    }

    fun selectPlayer(): p_2 {
        return when (mode) {
            ResultOption.COMPARE -> if ((leftPlayer as e0_2).duration < (rightPlayer as e0_2).duration) leftPlayer else rightPlayer
            ResultOption.ORIGIN -> leftPlayer
            ResultOption.RESULT -> rightPlayer
        }
    }
}

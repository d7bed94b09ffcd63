package app.slider

import android.content.Context
import app.util2.e0_2
import app.util2.o_2
import app.util2.p_2

class PlayerPair(
    val context: Context,
    val leftCallback: AdjustListener,
    val rightCallback: AdjustListener
) {
    val leftPlayer: p_2 = o_2(context).a()
    val rightPlayer: p_2 = o_2(context).a()
    var mode = ResultOption.COMPARE

    fun selectPlayer(): p_2 {
        return when (mode) {
            ResultOption.COMPARE -> if ((leftPlayer as e0_2).W0() < (rightPlayer as e0_2).W0()) leftPlayer else rightPlayer
            ResultOption.LEFT -> leftPlayer
            ResultOption.RIGHT -> rightPlayer
        }
    }
}

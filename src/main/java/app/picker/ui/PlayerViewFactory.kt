package app.picker.ui

import android.content.Context
import androidx.media3.ui.PlayerView

/**
 * Video preview: [kind] 0 gives the disposable effect result, any other value builds the player view.
 */
class PlayerViewFactory(
    @JvmField val exoPlayer: q5.p_2,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> return androidx.compose.foundation.lazy.layout.a0_2(exoPlayer, 7)
            else -> {
                val context = argument as Context
                return PlayerView(context, null).apply {
                    useController = false
                    player = exoPlayer
                    (exoPlayer as androidx.core.app.q0).A0()
                }
            }
        }
    }
}

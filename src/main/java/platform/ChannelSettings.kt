package platform

import android.app.NotificationChannel
import androidx.annotation.RequiresApi

/** The channel settings NotificationChannelHelper applies before registering a channel. */
@RequiresApi(26)
object ChannelSettings {
    /** The channel shows a badge on the launcher icon. */
    @JvmStatic
    fun configure(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }
}

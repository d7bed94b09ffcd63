package compat

import android.app.NotificationChannel
import androidx.annotation.RequiresApi

/** The notification-channel calls the shrinker moved out of NotificationChannelHelper (API 26+). */
@RequiresApi(26)
object ChannelFactory {
    /** Nothing to set up before a channel is made; kept for the call NotificationChannelHelper makes. */
    @JvmStatic
    fun prepare() {
    }

    @JvmStatic
    fun create(importance: Int, channelId: String, channelName: String): NotificationChannel =
        NotificationChannel(channelId, channelName, importance)
}

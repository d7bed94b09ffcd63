package notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import compat.ChannelFactory
import platform.ChannelSettings

class NotificationChannelHelper(val context: Context) {
    
    fun createChannel(
        channelId: String,
        channelName: String,
        channelDescription: String?,
        importance: Int
    ) {
        // Check if version is at least Android Oreo (API 26)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelFactory.prepare()

            // Create the NotificationChannel with all the parameters
            val channel = ChannelFactory.create(
                importance,
                channelId,
                channelName
            )

            if (channelDescription != null) {
                channel.description = channelDescription
            }

            ChannelSettings.configure(channel)

            // Get the NotificationManager system service
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Create the channel
            notificationManager.createNotificationChannel(channel)
        }
    }
}

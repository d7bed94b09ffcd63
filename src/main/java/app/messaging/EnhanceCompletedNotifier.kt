/*
 * Handles a push message saying a video enhance task finished: stores the task as completed with
 * the received download URL, then posts a notification that opens the enhancer for it. Returns
 * early when task_id or download_url is absent, when no task has that id, or when the task is
 * already completed.
 */
package app.messaging

import android.app.PendingIntent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import navigation.VideoEnhancerIntents
import androidx.core.content.ContextCompat as PermissionChecks
import ixvelio.app.remove.R
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService

suspend fun EnhanceCompletedNotifier(message: RemoteMessage, service: IxveLioFirebaseMessagingService) {
    val taskId = message.data["task_id"] ?: return
    val downloadUrl = message.data["download_url"] ?: return
    val task = service.videoRepository.fetchEnhanceTaskById(taskId)?.takeUnless {
        it.isCompleted
    } ?: return
    // Saved before notifying, so a repeated message for the same task finds it completed and stops
    // at the check above.
    val completedTask = task.toCompletedTask(downloadUrl).also {
        service.videoRepository.saveEnhanceTask(it)
    }
    val title = service.getString(R.string.video_enhancer_title)
    val completedTitle = service.getString(R.string.video_enhancer_completed_notification_title)
    val intent = VideoEnhancerIntents.createEnhanceVideoIntent(service, completedTask)
    // Used as both the PendingIntent request code and the notification id, so different tasks get
    // separate notifications and intents.
    val notificationId = completedTask.taskId.hashCode()
    val pendingIntent = PendingIntent.getActivity(
        service,
        notificationId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    NotificationCompat.Builder(service, "IxveLio.notification").apply {
        setSmallIcon(R.drawable.ic_notification)
        setContentTitle(title)
        setContentText(completedTitle)
        setPriority(NotificationCompat.PRIORITY_DEFAULT)
        setContentIntent(pendingIntent)
        setAutoCancel(true)
    }.also {
        val notificationManager = NotificationManagerCompat.from(service)
        // If permission is denied, nothing is shown, but the task stays saved.
        if (PermissionChecks.checkSelfPermission(service, "android.permission.POST_NOTIFICATIONS")
                == PackageManager.PERMISSION_GRANTED) {
            notificationManager.notify(notificationId, it.build())
        }
    }
}

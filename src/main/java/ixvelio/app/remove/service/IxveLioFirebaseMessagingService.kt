/*
 * Receives push messages and, for those whose data map carries service = enhance_video, constructs
 * an EnhanceCompletedNotifier with the message and this service inside a coroutine. The service is
 * its own CoroutineScope on Dispatchers.IO, so that work runs off the main thread. Other messages,
 * including messages with no service key, are ignored.
 */
package ixvelio.app.remove.service

import org.koin.core.Koin as w3_2
import app.image.VideoRepository
import app.messaging.EnhanceCompletedNotifier
import com.bumptech.glide.e_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent as a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class IxveLioFirebaseMessagingService : FirebaseMessagingService(), a_2, CoroutineScope {

    val videoRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<VideoRepository>() }

    override fun getKoin(): w3_2 = e_2.z()

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data

        if (data["service"] == "enhance_video") {
            launch { EnhanceCompletedNotifier(message, this@IxveLioFirebaseMessagingService) }
        }
    }

    override fun onNewToken(token: String) {
    }

    override val coroutineContext: CoroutineContext get() = Dispatchers.IO
}

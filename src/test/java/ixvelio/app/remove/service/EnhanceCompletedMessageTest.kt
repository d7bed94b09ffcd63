/*
 * Drives the app's Firebase messaging service with backend data messages under Robolectric and
 * checks what it stores and posts. The first test builds a real task against the stub backend over
 * HTTP, stores it as running, delivers the completion message, then follows the notification's
 * content intent into the enhancer until the downloaded result matches the uploaded bytes. The
 * other tests seed the repository directly: one checks that messages the service must ignore
 * change nothing and post nothing, the other that two finished tasks keep separate notifications,
 * one per task id's hashCode.
 */
package ixvelio.app.remove.service

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.image.VideoRepository
import com.google.firebase.messaging.RemoteMessage
import files.TrimOutputFiles
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.picker.PickerSteps.idleUntil
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.screen.video.enhance.openEnhancer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StartedApp
import testsupport.StubBackend
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The backend's "enhance_video" message that a task is done: the messaging service stores the task as
 * completed and posts a notification on the app's channel, which opens the enhancer on the result.
 */
@RunWith(RobolectricTestRunner::class)
class EnhanceCompletedMessageTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use reads Koin's global context as it is at that moment instead of a
     * repository captured when the test class was built.
     */
    private val repository: VideoRepository get() = GlobalContext.get().get()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /**
     * Sends one request with HttpURLConnection and parses the reply as a JSON object; a reply with
     * an empty body yields an empty JSONObject instead of a parse error.
     */
    private fun call(method: String, url: String, body: ByteArray? = null, type: String? = null): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            // Output must be enabled before outputStream is opened; requests without a body skip
            // this and send no Content-Type.
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", type)
            connection.outputStream.use { it.write(body) }
        }
        // Reading the input stream completes the exchange; a status of 400 or above makes it
        // throw, which fails the test at this call.
        val text = connection.inputStream.use { it.readBytes() }.decodeToString()
        return if (text.isEmpty()) JSONObject() else JSONObject(text)
    }

    /**
     * A fresh service instance is built for each message, so nothing held in one service object
     * carries over to the next delivery.
     */
    private fun receive(vararg data: Pair<String, String>) =
        Robolectric.setupService(IxveLioFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("backend").setData(mapOf(*data)).build())

    @Test
    fun aFinishedEnhancementIsNotifiedAndTheNotificationOpensTheResult() = StubBackend.start(8765).use { backend ->
        val video = TrimOutputFiles.createFile(app).apply { writeBytes(ByteArray(2048) { (it % 127).toByte() }) }
        // the task as the backend runs it: created, the video uploaded, the result ready
        val created = call("POST", backend.baseUrl + "api/video/v1/tasks", "zoom_factor=FHD&push_notification_token=t".toByteArray(), "application/x-www-form-urlencoded")
        val taskId = created.getString("task_id")
        call("PUT", created.getString("upload_signed_url"), video.readBytes(), "application/octet-stream")
        val url = call("GET", backend.baseUrl + "api/video/v1/tasks/$taskId").getString("download_signed_url")
        // The task is stored as still running, at progress 20 with no result, before the message
        // arrives, so the service has a stored task to complete.
        runBlocking {
            repository.saveEnhanceTask(EnhanceVideoTask(taskId, originPath = video.path, progress = 20, quality = "FHD", uploadedVideoAt = System.currentTimeMillis()))
        }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        receive("service" to "enhance_video", "task_id" to taskId, "download_url" to url)

        // The test polls instead of asserting at once, until a notification appears under the task
        // id's hashCode.
        idleUntil("notified") { notifications.getNotification(taskId.hashCode()) != null }
        val notification = notifications.getNotification(taskId.hashCode())
        assertEquals("IxveLio.notification", notification.channelId)
        assertEquals(app.getString(R.string.video_enhancer_completed_notification_title), shadowOf(notification).contentText)
        val stored = runBlocking { repository.fetchEnhanceTaskById(taskId) }!!
        // Completion writes the message's download URL into the stored task's enhancePath.
        assertEquals(url, stored.enhancePath)
        val open = shadowOf(notification.contentIntent).savedIntent
        // Equality on the whole parcelled task shows the intent carries the stored record, not
        // just its id.
        assertEquals(stored, open.getParcelableExtra<EnhanceVideoTask>(VideoEnhancerActivity.KEY_TASK))

        val activity = openEnhancer(open)
        idleUntil("the result downloaded") { activity.viewModel.taskFlow.value.isResultVideoDownloaded }
        // The stub is expected to serve back the uploaded 2048 bytes, so equal bytes show the file
        // came from the download URL.
        assertArrayEquals(video.readBytes(), File(activity.viewModel.taskFlow.value.enhancePath!!).readBytes())
        // An enabled save button signals that the comparison is set up; only then is the first
        // result panel checked.
        idleUntil("the comparison shown") { activity.binding.saveButton.isEnabled }
        assertEquals(View.VISIBLE, activity.binding.resultSelection.binding.panelOne.visibility)
    }

    @Test
    fun anotherServicesMessageAndARepeatForAFinishedTaskPostNothing() {
        val done = EnhanceVideoTask("done", enhancePath = "/data/user/0/out.mp4", progress = 100, status = "Completed")
        runBlocking {
            repository.saveEnhanceTask(done)
            repository.saveEnhanceTask(EnhanceVideoTask("running", progress = 20))
        }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        // The three messages cover a repeat for a task already Completed, another service's name,
        // and a finished message without download_url.
        receive("service" to "enhance_video", "task_id" to "done", "download_url" to "http://127.0.0.1:8765/files/again.mp4")
        receive("service" to "enhance_image", "task_id" to "running", "download_url" to "http://127.0.0.1:8765/files/x.mp4")
        receive("service" to "enhance_video", "task_id" to "running")
        // An absence cannot be awaited, so a fixed second gives any asynchronous handling time to
        // finish before nothing-posted is asserted.
        Thread.sleep(1000)

        assertTrue(notifications.allNotifications.isEmpty())
        // Both records must be untouched: the done task keeps its old enhancePath rather than
        // again.mp4, and running stays at progress 20.
        assertEquals(done, runBlocking { repository.fetchEnhanceTaskById("done") })
        assertEquals(EnhanceVideoTask("running", progress = 20), runBlocking { repository.fetchEnhanceTaskById("running") })
    }

    @Test
    fun twoTasksFinishingOneAfterTheOtherEachOpenTheirOwnResult() {
        runBlocking {
            repository.saveEnhanceTask(EnhanceVideoTask("first", progress = 20))
            repository.saveEnhanceTask(EnhanceVideoTask("second", progress = 20))
        }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        receive("service" to "enhance_video", "task_id" to "first", "download_url" to "http://127.0.0.1:8765/files/first.mp4")
        // Waiting for the first notification before sending the second fixes the order, so the
        // check below is of the later post.
        idleUntil("the first notified") { notifications.getNotification("first".hashCode()) != null }
        receive("service" to "enhance_video", "task_id" to "second", "download_url" to "http://127.0.0.1:8765/files/second.mp4")
        idleUntil("the second notified") { notifications.getNotification("second".hashCode()) != null }

        val open = shadowOf(notifications.getNotification("second".hashCode()).contentIntent).savedIntent
        // The second notification's intent must carry the second task, not the first one posted.
        assertEquals("second", open.getParcelableExtra<EnhanceVideoTask>(VideoEnhancerActivity.KEY_TASK)!!.taskId)
    }
}

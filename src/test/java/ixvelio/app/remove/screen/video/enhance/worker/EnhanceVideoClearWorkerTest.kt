/*
 * Four tasks and three files are stored through the Koin-provided repository, then an editor
 * activity's view model is created and its store cleared, which must start the clear work. The
 * test waits until the file no task names is gone. Afterwards only the tasks "uploaded" and
 * "failed" remain, the file of the one-minute-old upload stays and the file of the two-hour-old
 * upload is deleted.
 */
package ixvelio.app.remove.screen.video.enhance.worker

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.image.VideoRepository
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.picker.PickerSteps.idleUntil
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import ixvelio.app.remove.screen.video.enhance.workManagerInTheAppProcess
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.StartedApp
import java.io.File

/**
 * The clear worker, as the video editor's view model enqueues it when the editor goes: the stored tasks
 * that can no longer be shown go, and so do the enhancer's files that no remaining task names.
 */
@RunWith(RobolectricTestRunner::class)
class EnhanceVideoClearWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Test
    fun leavingTheEditorClearsExpiredTasksAndTheFilesNoTaskNames() {
        // This runs first, so the work enqueued when the view model is cleared runs in this
        // process with the app's worker factory.
        workManagerInTheAppProcess()
        val folder = File(app.filesDir, "video_enhancer").apply { mkdirs() }
        val (kept, expired, loose) = listOf("kept.mp4", "expired.mp4", "loose.mp4").map { File(folder, it).apply { writeBytes(ByteArray(8)) } }
        val repository: VideoRepository = GlobalContext.get().get()
        val now = System.currentTimeMillis()
        runBlocking {
            // The upload from 60 s ago is kept and the one from 2 h ago is dropped, so the
            // worker's age limit lies between the two. "done-long-ago" names only a remote URL, so
            // none of the folder's files belongs to it.
            repository.saveEnhanceTask(EnhanceVideoTask("uploaded", originPath = kept.path, progress = 20, uploadedVideoAt = now - 60_000))
            repository.saveEnhanceTask(EnhanceVideoTask("failed", progress = 20, status = "Failed"))
            repository.saveEnhanceTask(EnhanceVideoTask("late", originPath = expired.path, progress = 20, uploadedVideoAt = now - 2 * 3_600_000))
            repository.saveEnhanceTask(EnhanceVideoTask("done-long-ago", enhancePath = "https://host/r.mp4", progress = 100, aiCompletedAt = now - 2 * 3_600_000, status = "Completed"))
        }

        val editor = Robolectric.buildActivity(VideoEnhancerEditorActivity::class.java).get()
        // Reading viewModel creates it, so the clear on the next line has a view model whose
        // onCleared can run.
        editor.viewModel
        editor.viewModelStore.clear()

        // The wait is on the loose file because that file is named by no stored task.
        idleUntil("the files cleared") { !loose.exists() }
        // "failed" stays even though it names no file.
        assertEquals(setOf("uploaded", "failed"), runBlocking { repository.dao.getAllTasks() }.map { it.taskId }.toSet())
        assertTrue(kept.exists())
        assertFalse(expired.exists())
    }
}

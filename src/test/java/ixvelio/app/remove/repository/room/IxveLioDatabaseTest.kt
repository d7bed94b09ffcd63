package ixvelio.app.remove.repository.room

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.network.model.LUTItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's Room database, opened from its file as the repository module opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxveLioDatabaseTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.databaseBuilder(context, IxveLioDatabase::class.java, "ixvelio-database").build()

    @After
    fun close() = database.close()

    @Test
    fun enhanceTaskIsStoredAndReadBackById() = runBlocking {
        val dao = database.enhanceVideoTaskDao()
        val task = EnhanceVideoTask(
            taskId = "t1", signedUrl = "https://upload", originPath = "/data/user/0/in.mp4",
            progress = 40, quality = "2K", createdAt = 1000L, uploadedVideoAt = 2000L, status = "Processing"
        )
        dao.insertEnhanceTask(task)

        assertEquals(task, dao.getTaskById("t1"))
        assertNull(dao.getTaskById("other"))
        // a later save of the same task replaces the row: the completed task is what is read
        dao.insertEnhanceTask(task.toCompletedTask("/data/user/0/out.mp4"))
        assertEquals(listOf("/data/user/0/out.mp4"), dao.getAllTasks().map { it.enhancePath })
    }

    @Test
    fun savingTaskIdsKeepsStoredTasksAndTrimmingDeletesOnlyTheListedOnes() = runBlocking {
        val dao = database.enhanceVideoTaskDao()
        dao.insertEnhanceTask(EnhanceVideoTask(taskId = "a", quality = "HD", progress = 10))
        dao.saveTaskIds(listOf("a", "b", "c"))

        assertEquals("HD", dao.getTaskById("a")!!.quality)
        assertEquals(setOf("a", "b", "c"), dao.observeAllTasks().first().map { it.taskId }.toSet())

        dao.deleteByTaskIds(listOf("b", "c"))
        assertEquals(listOf("a"), dao.getAllTasks().map { it.taskId })
    }

    @Test
    fun filterListIsSavedLoadedAndClearedOnRefresh() = runBlocking {
        val dao = database.lutItemDao()
        val items = listOf(
            LUTItem("1", "film", "https://lut/1.cube", "Film", true, "https://thumb/1.jpg"),
            LUTItem("2", "mono", "https://lut/2.cube", "Mono", false, "https://thumb/2.jpg")
        )
        dao.save(items)
        assertEquals(items, dao.loadAll().sortedBy { it.id })

        dao.refresh()
        assertEquals(emptyList<LUTItem>(), dao.loadAll())
    }
}

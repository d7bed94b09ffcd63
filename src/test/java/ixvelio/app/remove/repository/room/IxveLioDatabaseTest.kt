/*
 * Exercises the app's Room database on its file, ixvelio-database, and the video repository built
 * over it. Each test instance opens the database and builds a VideoRepository with a Retrofit
 * ApiService aimed at port 8765, where no stub is started here; close() shuts the database after
 * every test. Enhance tasks are written through the repository and read back through FetchTaskJob
 * and the repository's dao, while the filter list goes through lutItemDao directly.
 */
package ixvelio.app.remove.repository.room

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.image.FetchTaskJob
import app.image.MarkTaskFailedJob
import app.image.VideoRepository
import filestore.FileStorage
import helpers.MathUtil
import integrity.ApiService
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.network.model.LUTItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The app's Room database, opened from its file as the repository module opens it, and the jobs on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxveLioDatabaseTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for each test, so each test gets its own database object on the
     * same file name.
     */
    private val database = Room.databaseBuilder(context, IxveLioDatabase::class.java, "ixvelio-database").build()
    /**
     * No converter is added; the ApiService exists only because VideoRepository's constructor
     * takes one.
     */
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1:8765/").build().create(ApiService::class.java)
    private val videos = VideoRepository(context, api, FileStorage(context), database)

    @After
    fun close() = database.close()

    @Test
    fun enhanceTaskIsSavedAndReadBackById() = runBlocking {
        val task = EnhanceVideoTask(
            taskId = "t1", signedUrl = "https://upload", originPath = "/data/user/0/in.mp4",
            progress = 40, quality = "2K", createdAt = 1000L, uploadedVideoAt = 2000L, status = "Processing"
        )
        videos.saveEnhanceTask(task)

        // A stored task comes back equal to the one saved, and an id with no row gives null.
        assertEquals(task, FetchTaskJob(videos, "t1"))
        assertNull(FetchTaskJob(videos, "other"))
        // a later save of the same task replaces the row: the completed task is what is read
        videos.saveEnhanceTask(task.toCompletedTask("/data/user/0/out.mp4"))
        // There is a single row, and its enhancePath is the completed one.
        assertEquals(listOf("/data/user/0/out.mp4"), videos.dao.getAllTasks().map { it.enhancePath })
    }

    @Test
    fun failedUploadMarksTheStoredTaskFailedAndKeepsTheRest() = runBlocking {
        videos.saveEnhanceTask(EnhanceVideoTask(taskId = "t2", quality = "HD", progress = 70))

        // Only the failed state is expected to change: quality and progress must read back as
        // saved.
        MarkTaskFailedJob(videos, "t2")

        val stored = FetchTaskJob(videos, "t2") as EnhanceVideoTask
        assertTrue(stored.isFailedAITask)
        assertEquals("HD", stored.quality)
        assertEquals(70, stored.progress)
    }

    @Test
    fun savingATaskIdKeepsAStoredTaskAndDeletingRemovesOnlyTheListedOnes() = runBlocking {
        videos.saveEnhanceTask(EnhanceVideoTask(taskId = "a", quality = "HD", progress = 10))
        videos.saveTaskIds("a")
        videos.saveTaskIds("b")
        videos.saveTaskIds("c")

        // Saving the id "a", which already has a task, must leave its stored quality of HD. The
        // new ids b and c add rows, so three distinct ids are observed.
        assertEquals("HD", (FetchTaskJob(videos, "a") as EnhanceVideoTask).quality)
        assertEquals(setOf("a", "b", "c"), videos.dao.observeAllTasks().first().map { it.taskId }.toSet())

        videos.dao.deleteByTaskIds(listOf("b", "c"))
        // Only the listed ids are deleted, so exactly a remains.
        assertEquals(listOf("a"), videos.dao.getAllTasks().map { it.taskId })
    }

    @Test
    fun filterListIsSavedLoadedAndClearedOnRefresh() = runBlocking {
        val dao = database.lutItemDao()
        val items = listOf(
            LUTItem("1", "film", "https://lut/1.cube", "Film", true, "https://thumb/1.jpg"),
            LUTItem("2", "mono", "https://lut/2.cube", "Mono", false, "https://thumb/2.jpg")
        )
        dao.save(items)
        // The rows are sorted by id before comparing, so no particular order from loadAll is
        // assumed.
        assertEquals(items, dao.loadAll().sortedBy { it.id })

        // refresh leaves the table empty.
        dao.refresh()
        assertEquals(emptyList<LUTItem>(), dao.loadAll())
    }

    /**
     * SQLiteDatabase.version writes SQLite's user_version, which Room compares with its own schema
     * version. With requireMigration false the file is expected to open with the old row gone,
     * giving an empty list.
     */
    @Test
    fun aFileOfAnOlderSchemaWithNoMigrationIsRecreatedWhenOpenedAsTheRepositoryModuleOpensIt() = runBlocking {
        // the file an older version of the app left: schema version 2, its filter table of fewer columns
        context.openOrCreateDatabase("ixvelio-database", 0, null).use {
            it.execSQL("CREATE TABLE LUTItem (id TEXT NOT NULL PRIMARY KEY)")
            it.execSQL("INSERT INTO LUTItem VALUES ('old')")
            it.version = 2
        }
        // the flags the repository module sets (ServiceDefinition, kind 0)
        val builder = MathUtil.databaseBuilder(context, IxveLioDatabase::class.java, "ixvelio-database")
        builder.requireMigration = false
        builder.allowDestructiveMigrationOnDowngrade = true
        val upgraded = builder.build()
        try {
            // finally closes this second database even when the assertion fails, because @After
            // closes only the field database.
            assertEquals(emptyList<LUTItem>(), upgraded.lutItemDao().loadAll())
        } finally {
            upgraded.close()
        }
    }
}

package database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.flow.Flow

/**
 * The DAO of the EnhanceVideoTask table, which IxveLioDatabase_Impl creates once per database.
 * Rows are read by [EnhanceVideoTaskQuery] (kind 0: a list once, 1: a list each time the table
 * changes, 2: one row) and written by the insertion adapter of kind 1.
 */
class TaskDao(@JvmField val database: RoomDatabase) {

    private val insertionAdapter = MultiInsertAdapter(database, 1)

    suspend fun getAllTasks(): List<EnhanceVideoTask> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM EnhanceVideoTask", 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, null, EnhanceVideoTaskQuery(this, statement, 0))
            as List<EnhanceVideoTask>
    }

    /** The tasks whose enhanced video is not downloaded yet (ProductSyncJob). */
    suspend fun getPendingTasks(): List<EnhanceVideoTask> = getAllTasks().filterNot { it.isResultVideoDownloaded }

    fun observeAllTasks(): Flow<List<EnhanceVideoTask>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM EnhanceVideoTask", 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(database, false, arrayOf("EnhanceVideoTask"), EnhanceVideoTaskQuery(this, statement, 1))
            as Flow<List<EnhanceVideoTask>>
    }

    suspend fun getTaskById(taskId: String): EnhanceVideoTask? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM EnhanceVideoTask WHERE taskId = ?", 1)
        statement.bindString(1, taskId)
        return CoroutinesRoom.execute(database, false, null, EnhanceVideoTaskQuery(this, statement, 2))
            as EnhanceVideoTask?
    }

    suspend fun insertEnhanceTask(task: EnhanceVideoTask) {
        CoroutinesRoom.execute(database, true) {
            database.beginTransaction()
            try {
                insertionAdapter.insert(task)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /** Stores a row for each id that has none yet; rows already stored keep what they hold. */
    suspend fun saveTaskIds(ids: List<String>) {
        for (id in ids) {
            if (getTaskById(id) == null) {
                insertEnhanceTask(EnhanceVideoTask(taskId = id, createdAt = System.currentTimeMillis()))
            }
        }
    }

    suspend fun deleteByTaskIds(taskIds: List<String>) {
        CoroutinesRoom.execute(database, true) {
            val sql = newStringBuilder()
            sql.append("DELETE FROM EnhanceVideoTask WHERE taskId IN (")
            appendPlaceholders(sql, taskIds.size)
            sql.append(")")
            val statement = database.compileStatement(sql.toString())
            taskIds.forEachIndexed { index, id -> statement.bindString(index + 1, id) }
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }
}

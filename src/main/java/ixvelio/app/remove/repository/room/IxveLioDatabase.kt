package ixvelio.app.remove.repository.room

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import database.dao.ButtonAction
import database.dao.TaskDao

/**
 * Both DAOs are abstract getters that a concrete database class must supply.
 */
abstract class IxveLioDatabase : RoomDatabase() {
    abstract fun lutItemDao(): ButtonAction
    abstract fun enhanceVideoTaskDao(): TaskDao

    /** The open callbacks, read by the open-helper delegate (database.dao), which is no subclass. */
    val callbacks: List<Callback>?
        get() = mCallbacks

    /** The open step the delegate runs: keep the opened database and start invalidation tracking. */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }
}

package app.image

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** Runs a block of database writes as one transaction of [database]. */
object DatabaseHelper {
    suspend fun <R> performSuspending(database: RoomDatabase, block: suspend () -> R): R =
        database.withTransaction(block)
}

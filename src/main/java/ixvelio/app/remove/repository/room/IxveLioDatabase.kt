package ixvelio.app.remove.repository.room

import androidx.room.RoomDatabase
import dao.PrimaryDao
import dao.SecondaryDao

/**
 * Both DAOs are abstract getters that a concrete database class must supply.
 */
abstract class IxveLioDatabase : RoomDatabase() {
    abstract fun getSecondaryDao(): SecondaryDao
    abstract fun getPrimaryDao(): PrimaryDao
}

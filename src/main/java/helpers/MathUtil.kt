package helpers

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import org.koin.core.qualifier.StringQualifier

/** Shrunk helper object. */
object MathUtil {
    /** A named Koin qualifier. */
    @JvmStatic
    fun named(name: String): StringQualifier = org.koin.core.qualifier.named(name)

    /** A builder of the Room database [klass] stored in the file [name]. */
    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): DatabaseBuilder<T> =
        DatabaseBuilder(context, klass, name)

    class DatabaseBuilder<T : RoomDatabase>(
        private val context: Context,
        private val klass: Class<T>,
        private val name: String,
    ) {
        /** false lets a migration that is missing recreate the database instead of failing. */
        var requireMigration: Boolean = true

        /** true lets a downgrade drop the data instead of failing. */
        var allowDestructiveMigrationOnDowngrade: Boolean = false

        fun build(): T {
            val builder = Room.databaseBuilder(context, klass, name)
            if (!requireMigration && allowDestructiveMigrationOnDowngrade) {
                builder.fallbackToDestructiveMigrationOnDowngrade()
                builder.fallbackToDestructiveMigration()
            } else if (!requireMigration) {
                builder.fallbackToDestructiveMigration()
            }
            return builder.build()
        }
    }
}

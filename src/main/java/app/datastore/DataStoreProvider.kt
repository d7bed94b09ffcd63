/*
 * Lazily builds one Preferences DataStore per provider and serves it as a read-only property on
 * any Context. The first getValue creates it through PreferenceDataStoreFactory from the handler,
 * the migrations, the scope and a file named by fileName. Later calls return the cached store. A
 * volatile field and a lock give double-checked creation, so concurrent first reads still get a
 * single instance.
 */
package app.datastore

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.CoroutineScope

class DataStoreProvider(
    @JvmField val fileName: String,
    @JvmField val handler: ReplaceFileCorruptionHandler<Preferences>?,
    @JvmField val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    @JvmField val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    @Volatile
    @JvmField
    var dataStore: DataStore<Preferences>? = null
    @JvmField
    val lock = Any()
    
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // The volatile field is read once into a local, and a non-null result returns without
        // locking.
        val value = dataStore
        if (value != null) return value
        
        synchronized(lock) {
            // Checked again under the lock, because another thread may have created the store
            // after the first check.
            if (dataStore == null) {
                // Migrations and the file path use the application context, whatever Context the
                // property is read on.
                val applicationContext = thisRef.applicationContext
                val localHandler = handler
                val migrations = produceMigrations.invoke(applicationContext)
                val localScope = scope
                
                dataStore = PreferenceDataStoreFactory.create(
                    localHandler,
                    migrations,
                    localScope
                ) { applicationContext.preferencesDataStoreFile(fileName) }
            }
            return dataStore!!
        }
    }
}

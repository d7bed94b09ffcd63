package qf

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * App code the shrinker filed under this name, written from its callers: a preferences edit that
 * takes the edit step as the app's compiled suspend lambda (a two-argument function: the mutable
 * preferences and the continuation).
 */
object b_2 {
    /** Edits the preferences in one transaction, running [transform] on them. */
    @JvmStatic
    suspend fun o(dataStore: DataStore<Preferences>, transform: Function2<*, *, *>): Preferences {
        @Suppress("UNCHECKED_CAST")
        val step = transform as suspend (MutablePreferences) -> Unit
        return dataStore.edit { step(it) }
    }
}

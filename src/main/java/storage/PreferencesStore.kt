/*
 * Persists the Kronos NTP sync cache in SharedPreferences. Each property reads or writes one long
 * key, and reads return 0 until a value is stored.
 */
package storage

import android.content.SharedPreferences
import com.lyft.kronos.SyncResponseCache

/** The last NTP sync answer, kept in [preferences] so it outlives the process. */
class PreferencesStore(private val preferences: SharedPreferences, val kind: Int) : SyncResponseCache {
    override var currentTime: Long
        get() = preferences.getLong(KEY_CURRENT_TIME, 0L)
        set(value) = preferences.edit().putLong(KEY_CURRENT_TIME, value).apply()

    override var elapsedTime: Long
        get() = preferences.getLong(KEY_ELAPSED_TIME, 0L)
        set(value) = preferences.edit().putLong(KEY_ELAPSED_TIME, value).apply()

    override var currentOffset: Long
        get() = preferences.getLong(KEY_OFFSET, 0L)
        set(value) = preferences.edit().putLong(KEY_OFFSET, value).apply()

    override fun clear() {
        // This clears the whole preferences file, not only the three keys below, so the file
        // should hold nothing else.
        preferences.edit().clear().apply()
    }

    private companion object {
        /**
         * Changing these key strings loses any sync answer that was stored earlier.
         */
        const val KEY_CURRENT_TIME = "com.lyft.kronos.cached_current_time"
        const val KEY_ELAPSED_TIME = "com.lyft.kronos.cached_elapsed_time"
        const val KEY_OFFSET = "com.lyft.kronos.cached_offset"
    }
}

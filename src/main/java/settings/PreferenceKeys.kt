package settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the preferences store (media.DataStoreProvider) that the settings flows read. */
object PreferenceKeys {
    /** Whether the object-eraser tooltip was shown (set true once by the warm-up edit). */
    @JvmField
    val flagKey = booleanPreferencesKey("velva_vel_tooltip_shown")

    /** Today's save counter, as JSON (see SaveCounter). */
    @JvmField
    val valueKey = stringPreferencesKey("saving_counter")
}

package media

import android.content.Context
import android.content.res.Resources
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.DataStoreProvider as PreferencesDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.math.roundToInt

/**
 * The app's preferences store (one file, shared by the view models, the save counter and the
 * account screens) and the dp conversions the views use.
 */
object DataStoreProvider {
    @JvmStatic
    fun dataStore(context: Context): DataStore<Preferences> = context.settingsStore

    @JvmStatic
    fun getDataStore(context: Context): DataStore<Preferences> = dataStore(context)

    @JvmStatic
    fun saveCounterStore(context: Context): DataStore<Preferences> = dataStore(context)

    /** [value] dp in pixels. */
    @JvmStatic
    fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

    /** [value] dp in whole pixels. */
    @JvmStatic
    fun dpToPx(value: Float): Int = dp(value).roundToInt()
}

private val Context.settingsStore: DataStore<Preferences> by PreferencesDelegate(
    "settings", null, { emptyList() }, CoroutineScope(Dispatchers.IO + SupervisorJob())
)

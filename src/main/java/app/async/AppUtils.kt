package app.async

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.AdContext
import timber.log.Timber
import java.util.Calendar

/** App-wide preference and state helpers (only the members the built code calls). */
object AppUtils {
    private const val PREFS_NAME = "snap_edit"

    /** True when the user holds a paid plan (the stored PRO_USER flag); unpaid until billing stores it. */
    fun ensureSynced(): Boolean =
        AdContext.appContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("PRO_USER", false)

    /** When the limited-deal countdown started (0 when it never did). */
    fun getLimitedDealCountdownTimeMillis(): Long =
        getLongPref(AdContext.appContext(), "START_LIMITED_DEAL_COUNTDOWN_TIME_MILLIS")

    @JvmStatic
    @JvmOverloads
    fun getLongPref(context: Context, key: String, defaultValue: Long = 0L): Long =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, defaultValue)

    @JvmStatic
    fun putLongPref(context: Context, key: String, value: Long) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply()
    }

    /** The preferences-store key of the object-eraser tooltip flag (TrueEmitLambda sets it). */
    @JvmField
    val velvaVelTooltipShownKey = settings.PreferenceKeys.flagKey

    @JvmStatic
    @JvmOverloads
    fun getIntPref(context: Context, key: String, defaultValue: Int = 0): Int =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue)

    @JvmStatic
    fun putIntPref(context: Context, key: String, value: Int) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }

    /** The preferences-store key of today's save counter, kept as JSON (SaveCounterLambda writes it too). */
    @JvmField
    val savingCounterKey = settings.PreferenceKeys.valueKey

    /** Stores [counter] as today's save counter. */
    suspend fun updateSaveCounter(counter: ixvelio.app.remove.data.SaveCounter) {
        media.DataStoreProvider.dataStore(AdContext.appContext()).edit { it[savingCounterKey] = xi.d_2().f(counter) }
    }

    @JvmStatic
    fun getStringPref(context: Context, key: String): String? =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null)

    @JvmStatic
    fun putStringPref(context: Context, key: String, value: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getBooleanPref(context: Context, key: String, defaultValue: Boolean = false): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBooleanPref(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun booleanOrFalse(value: Boolean?): Boolean = value ?: false

    /** Whether the user leaves the watermark on (the settings switch); on until turned off. */
    @JvmOverloads
    fun isWatermarkEnabled(context: Context = AdContext.appContext()): Boolean =
        getBooleanPref(context, "WATERMARK_ENABLED", true)

    /** A content uri other apps may read for [file], through the app's file provider. */
    fun getFileProviderUri(context: Context, file: java.io.File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)

    /** Runs [block] while [activity] is at least started; it is cancelled when the activity stops. */
    fun launchWithActivityLifecycle(activity: ComponentActivity, block: suspend CoroutineScope.() -> Unit): Job =
        activity.lifecycleScope.launch { activity.repeatOnLifecycle(Lifecycle.State.STARTED, block) }

    /** Whether both times fall on the same calendar day. */
    fun Long.isSameDay(other: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = this@isSameDay }
        val b = Calendar.getInstance().apply { timeInMillis = other }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}

val Boolean?.booleanOrFalse: Boolean
    get() = this ?: false

fun Boolean?.booleanOrFalse(): Boolean = this ?: false

// The helpers above as the home screen imports them (top-level).
@JvmName("booleanOrFalseOf")
fun booleanOrFalse(value: Boolean?): Boolean = value ?: false

fun ensureSynced(): Boolean = AppUtils.ensureSynced()

fun getLimitedDealCountdownTimeMillis(): Long = AppUtils.getLimitedDealCountdownTimeMillis()

fun getBooleanPref(context: Context, key: String, defaultValue: Boolean = false): Boolean =
    AppUtils.getBooleanPref(context, key, defaultValue)

fun putBooleanPref(context: Context, key: String, value: Boolean) = AppUtils.putBooleanPref(context, key, value)

fun getIntPref(context: Context, key: String, defaultValue: Int = 0): Int = AppUtils.getIntPref(context, key, defaultValue)

fun putIntPref(context: Context, key: String, value: Int) = AppUtils.putIntPref(context, key, value)

fun getStringPref(context: Context, key: String): String? = AppUtils.getStringPref(context, key)

fun putStringPref(context: Context, key: String, value: String) = AppUtils.putStringPref(context, key, value)

fun Throwable.logThrowable() {
    Timber.e(this)
}

fun String.logMessageOnly() {
    Timber.d(this)
}

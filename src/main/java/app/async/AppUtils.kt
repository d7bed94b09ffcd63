package app.async

import android.content.Context
import android.net.Uri
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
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
    @JvmStatic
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

    /** Runs a backend request job and wraps its answer (app.network.runRequest), as the purchase tracker calls it. */
    suspend fun safeCall(job: suspend () -> Any?) = app.network.runRequest(job)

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

    /** [booleanOrFalse] as an extension, imported from here by NativeAdsConfig. */
    @JvmName("booleanOrFalseExt")
    fun Boolean?.booleanOrFalse(): Boolean = this ?: false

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

    /** Whether both times fall on the same calendar day (the two-argument form of [isSameDay]). */
    @JvmName("isSameDayOf")
    fun isSameDay(first: Long, second: Long): Boolean = first.isSameDay(second)

    // Preferences-store keys of the subscription state (SubscriptionRepository writes them, the
    // settings and editor flows read them).
    private val proUserKey = booleanPreferencesKey("PRO_USER")

    @JvmField
    val appsumoActiveSubscriptionKey = booleanPreferencesKey("APPSUMO_ACTIVE_SUBSCRIPTION")

    @JvmField
    val subscribeExpireDateKey = longPreferencesKey("SUBSCRIBE_EXPIRE_DATE")

    @JvmField
    val velvaVelEnabledKey = booleanPreferencesKey("VELVA_VEL_ENABLED")

    /** The stored paid-plan flag as it changes (false until one is stored). */
    fun createPreferencesFlow(): Flow<Boolean> =
        media.DataStoreProvider.dataStore(AdContext.appContext()).data.map { it[proUserKey] ?: false }

    /**
     * Stores the paid-plan flag: in the preferences store (read by [createPreferencesFlow]) and in the
     * shared preferences that [ensureSynced] reads.
     */
    suspend fun setBooleanPreferenceAsync(value: Boolean) {
        putBooleanPref(AdContext.appContext(), "PRO_USER", value)
        media.DataStoreProvider.dataStore(AdContext.appContext()).edit { it[proUserKey] = value }
    }

    /**
     * Stores the super erase setting (VELVA_VEL_ENABLED) that the remove-object screen follows
     * (ActionStateCollector); the screen's switch and the settings write it through here.
     */
    suspend fun setSubscriptionFlagAsync(value: Boolean) {
        media.DataStoreProvider.dataStore(AdContext.appContext()).edit { it[velvaVelEnabledKey] = value }
    }

    /** Stores when the subscription expires (0: none). */
    suspend fun setLongPreferenceAsync(value: Long) {
        media.DataStoreProvider.dataStore(AdContext.appContext()).edit { it[subscribeExpireDateKey] = value }
    }

    /** Stores the signed-in user's token; the token interceptor sends it with the api requests. */
    fun saveJwtToken(token: String) {
        putStringPref(AdContext.appContext(), "FIREBASE_JWT_TOKEN", token)
    }

    /** Whether the user may process at full (paid) size. */
    fun canProcessPremium(): Boolean = ensureSynced()

    fun isPremium(): Boolean = ensureSynced()

    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false

    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    @JvmStatic
    @JvmOverloads
    fun getBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean =
        getBooleanPref(context, key, defaultValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = putBooleanPref(context, key, value)

    @JvmStatic
    @JvmOverloads
    fun getInt(context: Context, key: String, defaultValue: Int = 0): Int = getIntPref(context, key, defaultValue)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) = putIntPref(context, key, value)

    /** How many enhanced videos the user saved (EnhanceVideoViewModel2 counts them). */
    fun getSavedEnhanceVideoCount(): Int = getIntPref(AdContext.appContext(), "SAVED_ENHANCE_VIDEO_COUNT")

    /** How many enhanced images the user saved (EnhanceImageActivity counts them). */
    fun getSavedEnhanceImageCount(): Int = getIntPref(AdContext.appContext(), "SAVED_ENHANCE_IMAGE_COUNT")

    /** Set while a watched rewarded ad lifts the watermark; the home and picker screens reset it. */
    @Volatile
    private var watermarkDisabledByWatchAds = false

    @get:JvmName("isWatermarkDisabledByWatchAds")
    @set:JvmName("updateWatermarkDisabledByWatchAds")
    var isWatermarkDisabledByWatchAds: Boolean
        get() = watermarkDisabledByWatchAds
        set(value) {
            watermarkDisabledByWatchAds = value
        }

    fun setWatermarkDisabledByWatchAds(value: Boolean) {
        watermarkDisabledByWatchAds = value
    }

    /** Whether the device has a network that reaches the internet. */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** A short buzz (the result is ready). */
    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(50L)
        }
    }

    /** Offers the app's store page to other apps through the share sheet. */
    fun shareApp(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /** Opens the system settings page of this app (to grant a refused permission). */
    fun launchAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    /** Dark status and navigation bar icons over the screen's light background. */
    fun applySystemBarStyle(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }

    /** The endless spin of a loading indicator. */
    fun createRotateAnimation(): Animation = util.UiUtils.createLoadingAnimation()

    /** Calls [action] once, after [view]'s next layout pass (when it is measured). */
    fun afterMeasured(view: View, action: (View) -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    action(view)
                }
            }
        })
    }

    fun doOnGlobalLayout(view: View, action: (View) -> Unit) = afterMeasured(view, action)

    /** Runs [block] while [owner] is at least started; it is cancelled when the owner stops. */
    fun launchOnLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }

    fun launchWhenStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        launchOnLifecycle(owner, block)

    fun launchOnStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        launchOnLifecycle(owner, block)

    fun repeatOnStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        launchOnLifecycle(owner, block)

    fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        launchOnLifecycle(owner, block)

    fun launchWithLifecycleOwner(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        launchOnLifecycle(owner, block)

    /** Runs [block] while the fragment's view is at least started. */
    fun launchInViewLifecycle(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        launchOnLifecycle(fragment.viewLifecycleOwner, block)

    fun launchWithFragmentLifecycle(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        launchInViewLifecycle(fragment, block)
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

val Boolean?.orFalse: Boolean
    get() = this ?: false

fun Boolean?.orFalse(): Boolean = this ?: false

fun readBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean =
    AppUtils.getBooleanPref(context, key, defaultValue)

fun ComponentActivity.launchWithActivityLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    AppUtils.launchWithActivityLifecycle(this, block)

fun Fragment.launchWithFragmentLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    AppUtils.launchWithFragmentLifecycle(this, block)

/** Runs [action] with [view] once it is laid out (AppUtils.doOnGlobalLayout). */
fun doOnGlobalLayout(view: View, action: (View) -> Unit) = AppUtils.doOnGlobalLayout(view, action)

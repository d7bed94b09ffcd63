package app.util

import android.content.Context
import app.async.AppUtils

/** The app's stored preferences (AppUtils) under the name the purchase tracker reads them by. */
object PreferenceUtils {
    fun getString(context: Context, key: String): String? = AppUtils.getStringPref(context, key)
}

/** The stored boolean preference [key] (AppUtils), [defaultValue] when it is not set. */
fun getBooleanPref(context: Context, key: String, defaultValue: Boolean = false): Boolean =
    AppUtils.getBooleanPref(context, key, defaultValue)

/** The stored string preference [key] (AppUtils), null when it is not set. */
fun getStringPref(context: Context, key: String): String? = AppUtils.getStringPref(context, key)

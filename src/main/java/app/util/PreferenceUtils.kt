package app.util

import android.content.Context
import app.async.AppUtils

/** The app's stored preferences (AppUtils) under the name the purchase tracker reads them by. */
object PreferenceUtils {
    fun getString(context: Context, key: String): String? = AppUtils.getStringPref(context, key)
}

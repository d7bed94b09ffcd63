/*
 * Registers this device with the backend through a guarded API call. On success it sets
 * REGISTERED_DEVICE_TOKEN to true in preferences.
 */
package app.startup

import android.os.Build
import android.provider.Settings
import app.network.StringResources
import prefs.AdContext
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import app.async.booleanOrFalse
import app.async.getStringPref
import app.async.putBooleanPref
import java.util.Locale

suspend fun IxveLioApplication.registerDeviceToken(countryCode: String) {
    val application = this
    // Prefers the country stored by fetchCountryCoroutine. When none is stored, the default
    // locale's country is used instead, so the later non-null assertion never sees null from this
    // path.
    var country = getStringPref(AdContext.instance(), "COUNTRY_CODE")
    if (country == null) {
        country = Locale.getDefault().country
    }
    val customResult = StringResources.safeApiCall {
        // The last argument is true only when the installer package name is known and equals the
        // fixed package string. A null installer becomes false through booleanOrFalse.
        application.apiService.registerToken(
            Settings.Secure.getString(
                application.contentResolver,
                "android_id"
            ),
            "",
            "99702",
            "ads",
            Build.VERSION.RELEASE,
            "7.3.7",
            Build.MODEL,
            country!!,
            countryCode,
            application.packageManager.getInstallerPackageName(
                application.applicationContext.packageName
            )?.equals("com.android.vending").booleanOrFalse(),
        )
    }
    if (customResult is CustomResult.Success<*>) {
        putBooleanPref(AdContext.instance(), "REGISTERED_DEVICE_TOKEN", true)
    }
}

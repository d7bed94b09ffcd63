/*
 * Builds a pipe-joined string from the device's android_id, the platform name, the client id, the
 * country, the time in Unix seconds, the model and the OS release, hashes it with MD5, and hands
 * every field plus the hash to SubmitRequestJob inside AppUtils.safeCall. Any exception raised
 * while gathering or hashing is logged and not rethrown.
 */
package app.image

import android.os.Build
import android.provider.Settings
import app.async.AppUtils
import prefs.AdContext as AppContext
import app.util.PreferenceUtils
import timber.log.Timber
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

class DeviceHashSubmitter(
    private val viewModel: PlanRepository,
    private val clientId: String
) {
    suspend fun submit() {
        try {
            val deviceId = Settings.Secure.getString(viewModel.context.contentResolver, "android_id")
            // The stored COUNTRY_CODE preference wins; the default locale's country is used only
            // when it is null.
            val countryCode = PreferenceUtils.getString(AppContext.get(), "COUNTRY_CODE") ?: Locale.getDefault().country
            val timestamp = System.currentTimeMillis() / 1000L
            val model = Build.MODEL
            val release = Build.VERSION.RELEASE
            val raw = listOf(deviceId, "android", clientId, countryCode, timestamp, model, release, "7.3.7").joinToString("|")
            val digest = MessageDigest.getInstance("MD5").digest(raw.toByteArray(Charsets.UTF_8))
            // Signum 1 keeps the digest positive, and padding restores dropped leading zeros, e.g.
            // a first byte of 0x0a gives 31 hex digits, padded back to 32.
            val hash = BigInteger(1, digest).toString(16).padStart(32, '0')
            AppUtils.safeCall { SubmitRequestJob(viewModel, deviceId, clientId, countryCode, timestamp, model, release, hash)() }
        } catch (e: Exception) {
            Timber.tag("LogService")
            Timber.d(e, "Unable to submit acknowledgePurchase")
            Timber.e(e)
        }
    }
}

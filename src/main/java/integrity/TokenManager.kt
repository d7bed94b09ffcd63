/*
 * Builds the app's HS256 JWT on the device and also exposes the Play Integrity path through
 * fetchToken. b() drives a fixed chain of companion helpers: it gets the application, takes the
 * current time, and adds the configured lifetime. It then sets the issuer, subject, issue date and
 * expiry on one JwtBuilder, which is mutated in place, and finally signs and compacts it. Most
 * helpers take Any? and cast, and several consult a check whose sign decides whether their step
 * runs or returns null.
 */
package integrity

import android.app.Application
import androidx.fragment.app.`_________`
import prefs.AdContext
import checks.ModeCheck
import core.SessionHandle
import flags.FeatureFlag
import io.jsonwebtoken.JwtBuilder
import io.jsonwebtoken.SignatureAlgorithm
import np.dcc.protect.EntryPoint
import timesource.TimeSource as SettingsStore
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.FetchConfig
import app.model.TokenResult
import app.async.AppUtils
import app.image.AppConfig
import android.provider.Settings
import io.jsonwebtoken.Jwts
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * settings supplies the time that b() uses as now. integrityFetcher and tokenRequester are read by
 * the fetchToken extension.
 */
class TokenManager(
    val settings: SettingsStore,
    val application: Application,
    val integrityFetcher: IntegrityTokenFetcher,
    val tokenRequester: IntegrityService,
) {
    companion object {
        // Registers the native methods of this class
        init {
            EntryPoint.stub(25)
        }

        private val stringTable = shortArrayOf(
            1512, 1522, 1534, 1517, 1512, 1511, 1508, 1525, 1512, 1516, 1508, 2646, 2644, 2633, 2626,
            2643, 2629, 2642, 2649, 2639, 2626, 617, 628, 610, 611, 628, 633, 623, 610, 2511, 2517,
            2553, 2518, 2516, 2499, 2507, 2511, 2515, 2507, 2460, 2462, 2435, 2440, 2457, 2447, 2456,
            2483, 2437, 2440, 2961, 2967, 2944, 2961, 2945, 2960, 2955, 2962, 2966, 2955, 2957, 2956,
            3005, 2955, 2950, 2990, 2995, 2981, 2980, 2995, 2974, 2984, 2981, 308, 302, 290, 301, 303,
            308, 318, 308, 307, 314, 290, 301, 305, 316, 307, 290, 299, 335, 764, 762, 748, 763, 758,
            736, 749, 2223, 2217, 2239, 2216, 2181, 2227, 2238, 850, 848, 843, 833, 843, 844, 837,
            893, 850, 846, 835, 844, 1564, 1624, 3315, 3325, 3316, 3317, 3304, 3327, 3281, 3277, 3264,
            3285, 3271, 3278, 3283, 3276, 1570, 1581, 1575, 1585, 1580, 1578, 1575, 1780, 1767, 1776,
            1777, 1771, 1773, 1772, 1883, 1858, 1887, 1858, 1883, 2946, 2957, 2944, 2952, 2956, 3017,
            3023, 3023, 3023, 3016,
        )

        /** The token's lifetime in minutes, as a plain number. */
        @JvmStatic
        fun _00O0000ooo(target: Any?): Int = (target as Number).toInt()

        /** Issued-at and expiry times of the token. */
        @JvmStatic
        fun _00O000OoO0(target: Any?, first: Any?, second: Any?): JwtBuilder? =
            (target as JwtBuilder).setIssuedAt(first as Date).setExpiration(second as Date)

        /** Signs with the key material of the hidden table, as the hidden-string reader returns it (undecoded). */
        @JvmStatic
        fun a(builder: JwtBuilder?) {
            // The table comes from the companion's stringTable.
            val table = ______________2()!!
            // The whole table is decoded from offset 0, and the UTF-8 bytes of the result become
            // the HMAC key.
            val keyBytes = StringDecoder.decode(table, 0, table.size, 0).toByteArray(Charsets.UTF_8)
            // signWith mutates the builder, so nothing is returned. The algorithm comes from
            // _____________________________2, which is HS256.
            builder!!.signWith(_____________________________2(), keyBytes)
        }

        @JvmStatic
        external fun ލԪ(target: Any?, first: Any?, second: Any?): JwtBuilder?

        @JvmStatic
        @JvmName("__________________")
        external fun sessionHandle(): SessionHandle?

        @JvmStatic
        fun ______________________________2(): JwtBuilder? = Jwts.builder()

        /**
         * Reads jwtDurationInMinutes from the fetch config. A null value makes the cast in
         * _00O0000ooo throw instead of falling back to a default.
         */
        @JvmStatic
        fun ________________________________2(target: Any?): Int? = (target as FetchConfig).jwtDurationInMinutes

        @JvmStatic
        external fun _________________3(target: Any?)

        @JvmStatic
        external fun _________________4(target: Any?): FeatureFlag?

        @JvmStatic
        fun _____________________________2(): SignatureAlgorithm? = SignatureAlgorithm.HS256

        @JvmStatic
        fun _________________________________6(): FetchConfig? = AppConfig.getFetchConfig()

        @JvmStatic
        external fun _______________________________3(target: Any?)

        @JvmStatic
        external fun _________________7(): Boolean

        @JvmStatic
        external fun _________________8(): IxveLioApplication?

        @JvmStatic
        @JvmName("_____________")
        fun builderWith(target: Any?, argument: Any?): JwtBuilder? = (target as JwtBuilder).setIssuer(argument as String?)

        @JvmStatic
        fun ______________2(): ShortArray? = stringTable

        /**
         * Returns null, and so lets b() fall back to the device clock, whenever
         * ValidityCheck.state() is zero or positive. Only a negative state reads the time from
         * settings.
         */
        @JvmStatic
        fun getTimeoutMillis(settings: Any?): Long? {
            if (ValidityCheck.state() >= 0) {
                return null
            } else {
                return (settings as SettingsStore).readTimeoutMillis()
            }
        }

        /**
         * A negative check result yields null, which makes b() return null before any token work.
         */
        @JvmStatic
        fun obtainApplication(): IxveLioApplication? {
            if (`_________`._00O000oO() < 0) return null
            return AdContext.application() as IxveLioApplication
        }

        /**
         * Throws a NullPointerException naming keyId when the builder is null. When
         * ValidityCheck.state() is positive it returns without checking.
         */
        @JvmStatic
        fun requireValue(jwtBuilder: Any?, keyId: Any?) {
            if (ValidityCheck.state() > 0) return
            if (jwtBuilder == null) throw NullPointerException("${keyId as String?} must not be null")
        }

        @JvmStatic
        fun checkSetting(application: Any?, key: Any?, defaultValue: Boolean): Boolean {
            if (`_________`._00O000oO() < 0) return false
            else return AppUtils.getBooleanPref(application as IxveLioApplication, key as String, defaultValue)
        }

        @JvmStatic
        fun readSetting(application: Any?, key: Any?): String? {
            if (NetworkCheck.status() < 0) return AppUtils.getStringPref(application as IxveLioApplication, key as String)
            else return null
        }

        /**
         * JwtBuilder setters mutate and return the same builder, so b() ignores the result. When
         * the check is not positive, the subject is simply not set.
         */
        @JvmStatic
        fun withSubject(jwtBuilder: Any?, subject: Any?): JwtBuilder? {
            if (`_________`._00O000oO() > 0) return (jwtBuilder as JwtBuilder).setSubject(subject as String?)
            else return null
        }

        /**
         * Uses the same NetworkCheck guard as buildToken. When the status is positive neither
         * helper acts, buildToken returns null, and b() returns null instead of an unsigned token.
         */
        @JvmStatic
        fun signToken(jwtBuilder: Any?) {
            if (NetworkCheck.status() > 0) return
            a(jwtBuilder as JwtBuilder?)
        }

        @JvmStatic
        fun isEnabled(config: Any?): Boolean {
            if (ModeCheck.mode() <= 0) return false
            return (config as FeatureFlag).isEnabled()
        }

        @JvmStatic
        fun buildToken(jwtBuilder: Any?): String? {
            if (NetworkCheck.status() > 0) return null
            return (jwtBuilder as JwtBuilder).compact()
        }
    }

    /**
     * The app's access token: a JWT issued by this package for this device (subject: the Android id),
     * valid for the remote config's jwt_duration_in_min from the NTP time (else the device clock).
     */
    fun b(): TokenResult? {
        val application = obtainApplication() ?: return null
        val now = getTimeoutMillis(settings) ?: System.currentTimeMillis()
        // Worked example: with now at 1,000,000 ms and a 30-minute duration, expiredAt is
        // 1,000,000 + 1,800,000 = 2,800,000 ms. That value becomes both the expiry claim and the
        // expiry in the TokenResult.
        val expiredAt = now + TimeUnit.MINUTES.toMillis(_00O0000ooo(________________________________2(_________________________________6())).toLong())
        val builder = ______________________________2()
        requireValue(builder, "builder")
        builderWith(builder, application.packageName)
        // The subject is the device's Settings.Secure.ANDROID_ID, read through the application's
        // ContentResolver.
        withSubject(builder, Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID))
        // Issued-at and expiry reuse the same now as expiredAt, so the claims and the returned
        // expiry agree.
        _00O000OoO0(builder, Date(now), Date(expiredAt))
        signToken(builder)
        // A null from buildToken leaves the function with null instead of building a result.
        return TokenResult(buildToken(builder) ?: return null, expiredAt)
    }

    /** The access token the token interceptor and authenticator put in the Authorization header. */
    fun fetchAccessToken(): TokenResult? = b()

    /** A Play Integrity token, verified by the backend, for the X-INTEGRITY-TOKEN header. */
    suspend fun fetchIntegrityToken(): TokenResult? = fetchToken()
}

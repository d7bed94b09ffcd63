package analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * The app's Firebase Analytics, one instance for the whole process. Callers log through it
 * directly, or through its measurement [Client], which they reach under several field names.
 */
class AnalyticsProvider private constructor(private val firebase: FirebaseAnalytics) {

    /** Logs to the same Firebase Analytics instance; `zzy`/`zzO` are the names the callers use. */
    class Client internal constructor(private val firebase: FirebaseAnalytics) {
        fun logEvent(name: String, params: Bundle?) = firebase.logEvent(name, params)

        fun zzy(name: String, params: Bundle?) = firebase.logEvent(name, params)

        fun zzO(origin: String?, name: String, value: Any?, setOnDevice: Boolean) =
            firebase.setUserProperty(name, value?.toString())
    }

    @JvmField val analytics = Client(firebase)
    @JvmField val a = analytics
    @JvmField val client = analytics
    @JvmField val tracker = analytics
    @JvmField val logger = analytics
    @JvmField val eventLogger = analytics

    fun logEvent(name: String, params: Bundle?) = firebase.logEvent(name, params)

    fun setUserProperty(name: String, value: String?) = firebase.setUserProperty(name, value)

    companion object {
        private val provider: AnalyticsProvider by lazy { AnalyticsProvider(Firebase.analytics) }

        @get:JvmName("instanceValue")
        val instance: AnalyticsProvider
            get() = provider

        @JvmStatic fun getInstance(): AnalyticsProvider = provider
        @JvmStatic fun get(): AnalyticsProvider = provider
        @JvmStatic fun getAnalytics(): AnalyticsProvider = provider
        @JvmStatic fun instance(): AnalyticsProvider = provider
        @JvmStatic fun shared(): AnalyticsProvider = provider
        @JvmStatic fun analytics(): AnalyticsProvider = provider
    }
}

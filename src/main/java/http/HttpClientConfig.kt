package http

import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The settings one of the app's HTTP clients is built from: cache, interceptors (application and
 * network ones), authenticator, timeouts and call event listener.
 */
class HttpClientConfig {
    var cache: Cache? = null

    /** Network interceptors: they see each request as it goes on the wire. */
    val eventTrackers: MutableList<Interceptor> = ArrayList()

    val interceptors: MutableList<Interceptor> = ArrayList()

    var authenticator: Authenticator = Authenticator.NONE

    var connectTimeoutMillis: Long = 10_000L
    var readTimeoutMillis: Long = 10_000L

    /** Time allowed for a whole call, in milliseconds; 0 means none. */
    var timeout: Int = 0

    var eventListener: EventListener.Factory? = null

    fun addInterceptor(interceptor: Interceptor): HttpClientConfig {
        interceptors += interceptor
        return this
    }

    fun setConnectTimeout(timeout: Long, unit: TimeUnit) {
        connectTimeoutMillis = unit.toMillis(timeout)
    }

    fun setReadTimeout(timeout: Long, unit: TimeUnit) {
        readTimeoutMillis = unit.toMillis(timeout)
    }

    fun build(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .cache(cache)
            .authenticator(authenticator)
            .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
            .callTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
        interceptors.forEach { builder.addInterceptor(it) }
        builder.addInterceptor(StubHosts)
        eventTrackers.forEach { builder.addNetworkInterceptor(it) }
        eventListener?.let { builder.eventListenerFactory(it) }
        return builder.build()
    }
}

package tracking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of the app's HTTP clients: lets the client's disk cache keep GET answers
 * that come without caching headers, stored as "no-cache" so each later use is revalidated
 * with the server first.
 */
class EventTracker : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (chain.request().method != "GET" || response.header("Cache-Control") != null) return response
        return response.newBuilder().header("Cache-Control", "no-cache").build()
    }
}

package logger

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/** Last interceptor of the app's HTTP clients: logs each call, its answer code and its time. */
class Logger : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Timber.d("--> %s %s", request.method, request.url)
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Timber.d("<-- HTTP FAILED: %s", e.toString())
            throw e
        }
        Timber.d("<-- %d %s (%d ms)", response.code, request.url, (System.nanoTime() - start) / 1_000_000L)
        return response
    }
}

package http

import ixvelio.app.remove.R
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import prefs.AdContext

/**
 * A setting of this build: requests to the outside hosts named in R.array.stub_hosts (asset lists,
 * stock photos, lookups) go to the backend at R.string.base_endpoint, as base_endpoint/hosts/<host>/<path>.
 * It runs after the client's own interceptors, which see the request as the app made it.
 */
object StubHosts : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val context = AdContext.appContext()
        if (request.url.host !in context.resources.getStringArray(R.array.stub_hosts)) return chain.proceed(request)
        val url = context.getString(R.string.base_endpoint).toHttpUrl().newBuilder()
            .addPathSegment("hosts").addPathSegment(request.url.host)
            .addEncodedPathSegments(request.url.encodedPath.removePrefix("/"))
            .encodedQuery(request.url.encodedQuery)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

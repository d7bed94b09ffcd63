package integrity

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor the authenticated client adds after [TokenInterceptor]; its callers give it no
 * work beyond handing the request, as the earlier interceptors left it, on down the chain.
 */
class ProductCatalog : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

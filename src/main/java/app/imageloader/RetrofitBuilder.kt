package app.imageloader

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/** Collects what a Retrofit instance is built from: HTTP client, base URL, converter factories. */
class RetrofitBuilder {
    var client: OkHttpClient? = null

    val converterFactories: ArrayList<Converter.Factory> = ArrayList()

    private var baseUrl: String? = null

    fun baseUrl(url: String): RetrofitBuilder {
        baseUrl = url
        return this
    }

    fun build(): Retrofit {
        val builder = Retrofit.Builder().baseUrl(checkNotNull(baseUrl) { "Base URL required." })
        client?.let { builder.client(it) }
        converterFactories.forEach { builder.addConverterFactory(it) }
        return builder.build()
    }
}

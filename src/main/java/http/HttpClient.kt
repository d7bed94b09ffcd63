package http

import okhttp3.OkHttpClient

/** The app's HTTP client. */
typealias HttpClient = OkHttpClient

/** Builds the HTTP client [config] describes. */
fun HttpClient(config: HttpClientConfig): HttpClient = config.build()

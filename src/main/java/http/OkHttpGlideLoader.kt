/*
 * Serves Glide's URL images through an OkHttp client. The Factory gives each Glide registry a
 * loader that shares its one client. buildLoadData wraps every requested URL in a new Fetcher. The
 * Fetcher runs one blocking call and hands Glide either the body stream or the failure. It keeps
 * the call so cancel can stop it, and the response so cleanup can close it.
 */
package http

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/**
 * Glide's URL loader on an OkHttp [client] (the app's image client, whose StubHosts sends the outside
 * asset hosts to the stub backend), registered by IxveLioApplication in place of Glide's own.
 */
class OkHttpGlideLoader(private val client: OkHttpClient) : ModelLoader<GlideUrl, InputStream> {
    /**
     * Accepts every GlideUrl, so this loader takes any URL model handed to it.
     */
    override fun handles(model: GlideUrl) = true

    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(model, Fetcher(client, model))

    private class Fetcher(private val client: OkHttpClient, private val url: GlideUrl) : DataFetcher<InputStream> {
        // loadData writes this and cancel reads it, possibly from another thread; volatile makes
        // the stored call visible there.
        @Volatile private var call: Call? = null
        // Held past loadData because the body stream handed to Glide stays open until cleanup
        // closes this response.
        private var response: Response? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val request = Request.Builder().url(url.toStringUrl())
            // Carries the GlideUrl's headers over; addHeader keeps repeated names rather than
            // replacing them.
            url.headers.forEach { (name, value) -> request.addHeader(name, value) }
            try {
                // The call is stored before execute so a cancel can reach it mid-flight, and the
                // response is stored whatever its status so cleanup closes failures too.
                val response = client.newCall(request.build()).also { call = it }.execute().also { this.response = it }
                // A non-2xx status, say 404, becomes an HttpException with that message and code;
                // a success passes the still-open body stream on.
                if (response.isSuccessful) callback.onDataReady(response.body!!.byteStream())
                else callback.onLoadFailed(HttpException(response.message, response.code))
            } catch (e: IOException) {
                // Network errors land here, including the IOException OkHttp raises when cancel
                // stops the call.
                callback.onLoadFailed(e)
            }
        }

        // Does nothing when loadData never got a response.
        override fun cleanup() { response?.close() }

        override fun cancel() { call?.cancel() }

        override fun getDataClass() = InputStream::class.java

        override fun getDataSource() = DataSource.REMOTE
    }

    class Factory(private val client: OkHttpClient) : ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Teardown has nothing to release, since the client is shared and not owned here.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = OkHttpGlideLoader(client)

        override fun teardown() {}
    }
}

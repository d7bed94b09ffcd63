/*
 * Sends one real request to StubBackend's userInfo path through an OkHttpClient with
 * PurchaseNotifier first and a capturing interceptor second. It then checks the headers on the
 * request that interceptor saw. Application interceptors run in the order they were added, so the
 * captured request already carries what PurchaseNotifier added.
 */
package app.di3

import android.app.Application
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StubBackend

/** Every request of the app's HTTP clients leaves with the app's User-Agent and device headers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the interceptor needs no more than an Application
class PurchaseNotifierTest {

    @Test
    fun requestCarriesUserAgentAndDeviceInfo() = StubBackend.start().use { backend ->
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Filled in by the second interceptor; the !! below fails if the call never passed through
        // it.
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(PurchaseNotifier(app))
            .addInterceptor { chain -> sent = chain.request(); chain.proceed(chain.request()) }
            .build()

        client.newCall(Request.Builder().url(backend.baseUrl + "api/users/v1/userInfo").build()).execute().close()

        val request = sent!!
        // The expected User-Agent combines the app_name resource, the package name and the running
        // Android release, with the version, build number and OkHttp version fixed in the string.
        assertEquals(
            "${app.getString(R.string.app_name)}/7.3.7 (${app.packageName};build:378;Android ${Build.VERSION.RELEASE}) okhttp/4.12.0",
            request.header("User-Agent"),
        )
        assertEquals(
            "${Build.MANUFACTURER} - ${Build.PRODUCT} - Android ${Build.VERSION.SDK_INT}",
            request.header("X-DEVICE-INFO"),
        )
    }
}

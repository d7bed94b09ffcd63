package integrity

import app.converter.JsonConverterFactory
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import testsupport.StubBackend

/** The integrity service, built as the data source module builds it, against the stub backend. */
class IntegrityServiceTest {

    private fun service(backend: StubBackend): IntegrityService = Retrofit.Builder()
        .client(OkHttpClient())
        .baseUrl(backend.baseUrl)
        .addConverterFactory(JsonConverterFactory(Gson()))
        .build()
        .create(IntegrityService::class.java)

    @Test
    fun verifyTradesThePayloadForAnExpiringToken() = StubBackend.start().use { backend ->
        val response = runBlocking { service(backend).verify("integrity-token-from-play") }

        assertEquals(200, response.code())
        val body = response.body()!!
        assertTrue(body.token.isNotEmpty())
        // "exp" is in seconds: it maps onto expiredAtInSeconds and lies ahead of now
        assertTrue(body.expiredAtInSeconds > System.currentTimeMillis() / 1000)
    }
}

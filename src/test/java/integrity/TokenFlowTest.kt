package integrity

import android.app.Application
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import app.async.AppUtils
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserInfo
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.StartedApp
import testsupport.StubBackend
import storage.PreferencesStore
import java.util.Base64
import java.util.concurrent.TimeUnit

/** The backend token flow: the app's own network stack (its Koin graph) against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class TokenFlowTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun onADeviceWithoutPlayStore() = StartedApp.withoutPlayStore()

    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /**
     * Runs [call] on the app's ApiService (from its Koin graph) off the main thread, as the screens' IO
     * coroutines do, while the main looper runs (Play Integrity answers through it).
     */
    private fun <T> call(call: suspend ApiService.() -> T): T {
        val api: ApiService = GlobalContext.get().get()
        val job = CoroutineScope(Dispatchers.IO).async { api.call() }
        val until = System.currentTimeMillis() + 60_000
        while (!job.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return runBlocking { job.await() }
    }

    private fun claims(jwt: String): JSONObject =
        JSONObject(String(Base64.getUrlDecoder().decode(jwt.split('.')[1])))

    @Test
    fun aBackendCallCarriesItsTokensAndGetsTheAnswer() = StubBackend.start(8765).use {
        // no integrity token held yet: the interceptor fetches one
        AppUtils.putLongPref(app, "INTEGRITY_ACCESS_TOKEN_EXPIRED_AT", 0)
        val response = call { fetchHomeCategories("home", null) }

        assertEquals(200, response.code())
        val sent = response.raw().request.headers
        // tokens the app made and the backend issued (the app's start makes calls of its own too)
        val access = sent["Authorization"]!!.removePrefix("Bearer ")
        assertTrue(sent["X-INTEGRITY-TOKEN"]!!.startsWith("Bearer itk-"))
        assertEquals("", sent["X-PURCHASE-TOKEN"])
        // the access token: a signed JWT this package issued, valid for the remote config's 5 minutes
        val claims = claims(access)
        assertEquals(3, access.split('.').size)
        assertEquals(app.packageName, claims.getString("iss"))
        assertEquals(TimeUnit.MINUTES.toSeconds(5), claims.getLong("exp") - claims.getLong("iat"))
    }

    @Test
    fun storedTokensAreReusedAndThePurchaseAndSignInTokensGoAlong() = StubBackend.start(8765).use {
        call { fetchHomeCategories("home", null) }
        val first = AppUtils.getStringPref(app, "ACCESS_TOKEN")
        assertEquals(null, call { fetchHomeCategories("home", null) }.raw().request.headers["X-FIREBASE-TOKEN"])
        AppUtils.putStringPref(app, "PURCHASE_TOKEN", "purchase-1")
        AppUtils.putStringPref(app, "FIREBASE_JWT_TOKEN", "firebase-1")
        val signInApp = FirebaseApp.getInstance("sign_in_firebase")
        FirebaseAuth.getInstance(signInApp).f = object : FirebaseUser() {
            override fun getEmail() = "user@example.com"
            override fun getDisplayName() = "User"
            override fun getProviderData() = emptyList<UserInfo>()
            override fun d0() = signInApp
        }

        val again = call { fetchHomeCategories("home", null) }.raw().request.headers

        assertEquals("Bearer $first", again["Authorization"])
        assertEquals("purchase-1", again["X-PURCHASE-TOKEN"])
        assertEquals("firebase-1", again["X-FIREBASE-TOKEN"])
    }

    @Test
    fun aRefusedCallIsRetriedOnceWithFreshTokens() = StubBackend.start(8765).use {
        val now = System.currentTimeMillis()
        // tokens the device clock still takes as valid, but the backend did not issue
        AppUtils.putStringPref(app, "ACCESS_TOKEN", "stale-access")
        AppUtils.putLongPref(app, "ACCESS_TOKEN_EXPIRED_AT", now + TimeUnit.MINUTES.toMillis(5))
        AppUtils.putStringPref(app, "INTEGRITY_ACCESS_TOKEN", "itk-stale")
        AppUtils.putLongPref(app, "INTEGRITY_ACCESS_TOKEN_EXPIRED_AT", now + TimeUnit.MINUTES.toMillis(5))
        // the clock's last NTP sync, just now: NTP time runs ten minutes ahead of the device clock, so
        // by NTP time both have expired
        PreferencesStore(app.getSharedPreferences("com.lyft.kronos.shared_preferences", 0), 0).apply {
            currentTime = now
            elapsedTime = SystemClock.elapsedRealtime()
            currentOffset = TimeUnit.MINUTES.toMillis(10)
        }

        val response = call { fetchHomeCategories("home", null) }

        assertEquals(200, response.code())
        assertEquals(401, response.raw().priorResponse!!.code)
        val retried = response.raw().request.headers
        assertNotEquals("Bearer stale-access", retried["Authorization"])
        assertNotEquals("Bearer itk-stale", retried["X-INTEGRITY-TOKEN"])
        assertTrue(AppUtils.getStringPref(app, "INTEGRITY_ACCESS_TOKEN")!!.startsWith("itk-"))
    }
}

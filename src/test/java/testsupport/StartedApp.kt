package testsupport

import android.app.Application
import android.os.Looper
import app.async.AppUtils
import integrity.TokenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import androidx.datastore.preferences.core.edit
import org.koin.core.context.GlobalContext
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin

/**
 * Undoes the static state that IxveLioApplication.onCreate leaves (Koin, the WorkManager its Koin
 * setup initialises, and the save counter in the preferences store), so that the next test's Application can start again in the same JVM.
 */
@OptIn(ExperimentalCoroutinesApi::class)
object StartedApp {
    /** What the Application's start gives the code these tests run: its context to AdContext, and Firebase. */
    fun startAsTheApplicationDoes() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        prefs.AdContext.application = app
        if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(
                app,
                com.google.firebase.FirebaseOptions.Builder()
                    .setApplicationId(app.getString(ixvelio.app.remove.R.string.firebase_application_id))
                    .setProjectId(app.getString(ixvelio.app.remove.R.string.firebase_project_id))
                    .setApiKey(app.getString(ixvelio.app.remove.R.string.firebase_api_key))
                    .build(),
            )
        }
    }

    /**
     * This device has no Play Store, as a real one without it: the Play Integrity service cannot be
     * bound (Robolectric would otherwise accept the binding and never connect), so the integrity token
     * takes the code's own failure path. Call it before a backend call that needs its tokens.
     */
    fun withoutPlayStore() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .declareActionUnbindable("com.google.android.play.core.expressintegrityservice.BIND_EXPRESS_INTEGRITY_SERVICE")
        forgetPlayIntegrity()
    }

    /**
     * The integrity token the app holds after its first backend call: fetched as the token interceptor
     * does it, off the main thread while the main looper runs (Play answers through it), and stored where
     * the interceptor keeps it, so that a test's backend calls made on the main thread don't wait on it.
     */
    fun holdIntegrityToken() {
        val manager: TokenManager = GlobalContext.get().get()
        val job = CoroutineScope(Dispatchers.IO).async { manager.fetchIntegrityToken() }
        val until = System.currentTimeMillis() + 30_000
        while (!job.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        val token = job.getCompleted() ?: return
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppUtils.putStringPref(app, "INTEGRITY_ACCESS_TOKEN", token.token)
        AppUtils.putLongPref(app, "INTEGRITY_ACCESS_TOKEN_EXPIRED_AT", token.expiredAt)
    }

    /**
     * Play Integrity keeps the manager it made for the first context in a static field (class ax of
     * version 1.4.0), with that context's binding: forgotten here, so that the next request binds
     * anew on this test's device, not on an earlier test's (or on one made before withoutPlayStore).
     */
    private fun forgetPlayIntegrity() {
        Class.forName("com.google.android.play.core.integrity.ax").getDeclaredField("a")
            .apply { isAccessible = true }
            .set(null, null)
    }

    fun reset() {
        // the app's preferences store is made once in the JVM: the save counter this test's saves left there goes with it
        // (a screen's task that fails on the way, its test being over, is not this test's fault)
        runCatching { offTheMainThread { media.DataStoreProvider.dataStore(ApplicationProvider.getApplicationContext()).edit { it.remove(AppUtils.savingCounterKey) } } }
        forgetPlayIntegrity()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        // the next initialize would otherwise hand back this test's instance, bound to its Application
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs [block] off the main thread while the main looper runs, at most 5 s; true once it has finished.
     * The preferences store runs an edit's change in its caller's context, so an edit the screen's code began
     * on the main thread must run before the next one: blocking the main thread for it (runBlocking) would
     * wait for ever.
     */
    fun offTheMainThread(block: suspend () -> Unit): Boolean {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        val until = System.currentTimeMillis() + 5_000
        while (!job.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return job.isCompleted
    }
}

package testsupport

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin

/**
 * Undoes the static state that IxveLioApplication.onCreate leaves (Koin, and the WorkManager its Koin
 * setup initialises), so that the next test's Application can start again in the same JVM.
 */
object StartedApp {
    /**
     * This device has no Play Store, as a real one without it: the Play Integrity service cannot be
     * bound (Robolectric would otherwise accept the binding and never connect), so the integrity token
     * takes the code's own failure path. Call it before a backend call that needs its tokens.
     */
    fun withoutPlayStore() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .declareActionUnbindable("com.google.android.play.core.expressintegrityservice.BIND_EXPRESS_INTEGRITY_SERVICE")
    }

    fun reset() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }
}

package testsupport

import androidx.work.impl.WorkManagerImpl
import org.koin.core.context.stopKoin

/**
 * Undoes the static state that IxveLioApplication.onCreate leaves (Koin, and the WorkManager its Koin
 * setup initialises), so that the next test's Application can start again in the same JVM.
 */
object StartedApp {
    fun reset() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }
}

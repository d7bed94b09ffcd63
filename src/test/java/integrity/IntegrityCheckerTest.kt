package integrity

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Under Robolectric the app is unsigned and installed by no store: the check refuses it. */
@RunWith(RobolectricTestRunner::class)
class IntegrityCheckerTest {
    @org.junit.After
    fun resetTheStartedApp() = testsupport.StartedApp.reset()

    @Test
    fun refusesAppNotSignedAndInstalledByTheStore() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertFalse(IntegrityChecker.verify(context))
        assertTrue(IntegrityChecker.checkLevel() >= 0)
    }
}

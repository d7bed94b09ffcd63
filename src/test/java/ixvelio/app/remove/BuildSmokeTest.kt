package ixvelio.app.remove

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build's resources (aapt's R and resources.ap_) load under Robolectric for the app's package. */
@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun appResourcesLoad() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("ixvelio.app.remove", context.packageName)
        val name = context.resources.getResourceEntryName(R.string.abc_action_mode_done)
        assertEquals("abc_action_mode_done", name)
        assertTrue(context.getString(R.string.abc_action_mode_done).isNotEmpty())
    }
}

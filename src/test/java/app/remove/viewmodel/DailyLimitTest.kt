/*
 * Checks each tool's daily free-use count against the configured limit. It sets the per-tool
 * counters of the Koin-served view model directly and asks EditorViewModel.hasFeatureAccess about
 * two tools.
 */
package app.remove.viewmodel

import app.image.AppConfig
import app.launch.SplashViewModel
import ixvelio.app.remove.data.SaveCounter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.StartedApp

/** The daily free uses of a tool, which the save and remove-background jobs check before they run. */
@RunWith(RobolectricTestRunner::class)
class DailyLimitTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Test
    fun aFreeUserReachesTheLimitOfEachToolAtTheConfiguredCount() {
        val viewModel: EditorViewModel = GlobalContext.get().get<SplashViewModel>()
        val limit = AppConfig.getFetchConfig().maxFreeDownloadCount!!
        // editorPreview sits one under the limit and enhanceVideo exactly at it, both on day 0.
        viewModel.saveCounter = SaveCounter(day = 0, editorPreview = limit - 1, enhanceVideo = limit)

        // hasFeatureAccess answers false below the count and true once it is reached: with a limit
        // of 3, a count of 2 gives false and 3 gives true.
        assertFalse(EditorViewModel.hasFeatureAccess(viewModel, "editor_preview"))
        assertTrue(EditorViewModel.hasFeatureAccess(viewModel, "enhance_video"))
    }
}

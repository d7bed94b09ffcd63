/*
 * Checks home's banner pager and the expanding tool list. The tests render HomeComposeLambda
 * inside the compose rule's plain ComponentActivity, with a HomeComposeActivity from
 * homeBehindItsCheck supplying the view model. Each test either writes the banners straight into
 * the view model's uiState or reads the tool list from it. Results are read back from the intents
 * that Robolectric records as started on that home activity.
 */
package app.home

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.banner.LinkItem
import app.banner.TitleItem
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.home.HomeComposeLambda
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StartedApp
import java.time.Duration

/**
 * Home's top banners and its tool list's collapse (HomeComposeActivity's content behind its
 * integrity check, in a plain host): each banner page of the pager hands its deep link to the
 * navigator (HomeActions), which opens it; the tool list's button shows the rest of the tools and
 * collapses them again.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBannerPagerTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs before every test, so each home view model comes from a freshly started Koin graph.
     */
    @Before
    fun startAsTheApplicationDoes() {
        StartedApp.startAsTheApplicationDoes()
    }

    /** The home activity behind its check with its view model, once the view model has loaded home. */
    private fun home(): HomeComposeActivity {
        return homeBehindItsCheck()
    }

    /**
     * Idles the main looper first, so an activity start posted by the click has been recorded.
     * nextStartedActivity then takes the oldest recorded intent off the queue, which means each
     * assertion sees a new start.
     */
    private fun assertOpens(home: HomeComposeActivity, deepLink: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(home).nextStartedActivity
        assertNotNull("$deepLink opens nothing", opened)
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals(deepLink, opened.dataString)
    }

    @Test
    fun eachBannerPageOpensItsDeepLink() {
        val home = home()
        val image = TitleItem("", 600_000, "app://tool/remove_object")
        val lottie = LinkItem("", "app://tool/enhance")
        // Writes the two banners straight into uiState, so the pager shows them without any
        // backend call.
        home.viewModel.uiState.update { it.copy(homeBanners = listOf(image, lottie)) }
        compose.setContent { HomeComposeLambda(home, HomeActions(home, ModelSelectionState())) }
        compose.waitForIdle()

        // onNodeWithTag fails if more than one node carries this tag, so the click relies on only
        // the current page being tagged as a page.
        compose.onNodeWithTag("home_banner_page").performClick()
        assertOpens(home, image.deepLink)

        // Swiping left moves the pager to the second banner; the same tag then finds that page.
        compose.onNodeWithTag("home_banner_pager").performTouchInput { swipeLeft() }
        compose.waitForIdle()
        compose.onNodeWithTag("home_banner_page").performClick()
        assertOpens(home, lottie.deepLink)
    }

    @Test
    fun theToolListExpandsAndCollapses() {
        val home = home()
        compose.setContent { HomeComposeLambda(home, HomeActions(home, ModelSelectionState())) }
        compose.waitForIdle()
        val state = home.viewModel.uiState.value
        // The last tier-2 tool is one the collapsed list leaves out, so its label shows whether
        // the list is expanded.
        val hidden = app.getString(state.homeTier2Services.last().shortLabelRes)
        compose.onNodeWithText(hidden).assertDoesNotExist()

        // The button counts the tier-2 tools beyond the first seven. For example, 11 tier-2 tools
        // give a button reading "4 more".
        compose.onNodeWithText("${state.homeTier2Services.size - 7} more").performClick()
        compose.waitForIdle()
        compose.onNodeWithText(hidden).assertExists()

        compose.onNodeWithText("Collapse").performClick()
        compose.waitForIdle()
        compose.onNodeWithText(hidden).assertDoesNotExist()
        // After collapsing, the "more" button comes back with the same count as before.
        compose.onNodeWithText("${state.homeTier2Services.size - 7} more").assertExists()
    }
}

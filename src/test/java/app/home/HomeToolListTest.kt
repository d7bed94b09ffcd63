/*
 * Tests the home's tool list as HomeViewModel, taken from the app's Koin graph, loads it. One test
 * draws that state through ServiceSection, checks the tool labels by their text and taps a tool to
 * see the navigator receive its service id. The other checks which services the loaded state
 * reports. Each test starts the app in the @Before method and resets it in the @After method, and
 * homeState polls the view model until its tier-1 list fills.
 */
package app.home

import testsupport.StartedApp

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.model.SnapService
import app.remove.ui.ServiceSection
import ixvelio.app.remove.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home tool list: the app's tools, split by their section as home's view model loads them, drawn
 * by the home composables; a tap hands the tool to the home navigator.
 */
@RunWith(RobolectricTestRunner::class)
class HomeToolListTest {
    @org.junit.After
    fun resetTheStartedApp() = testsupport.StartedApp.reset()

    @get:Rule
    val compose = createComposeRule()

    /**
     * homeState fetches its view model from GlobalContext, so this start has to run before any
     * test body.
     */
    @Before
    fun startAsTheApplicationDoes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StartedApp.startAsTheApplicationDoes()
    }

    /** The home state as home's view model (from the app's Koin graph) loads it. */
    private fun homeState(): HomeUiState {
        // parametersOf passes a new, empty SavedStateHandle as the view model's parameter, so no
        // saved state carries over.
        val viewModel = GlobalContext.get().get<HomeViewModel> { parametersOf(SavedStateHandle()) }
        val until = System.currentTimeMillis() + 30_000
        // Loading is asynchronous. Each pass idles the Robolectric main looper for 10 ms and also
        // sleeps 10 ms of real time, so both main-thread posts and background work can move on.
        // The loop ends once homeTier1Services is non-empty or 30 seconds have passed.
        while (viewModel.uiState.value.homeTier1Services.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // On timeout the state is returned as it stands, and the test's own assertions fail
        // instead.
        return viewModel.uiState.value
    }

    @Test
    fun homeListsItsToolsAndHandsATappedToolToTheNavigator() {
        // Collects each service id the navigator is handed, in tap order.
        val picked = mutableListOf<String>()
        val navigator = object : HomeNavigator {
            override fun onServiceClick(service: SnapService) {
                picked += service.service
            }

            override fun openDeepLink(deepLink: String) {}
        }
        val state = homeState()

        compose.setContent {
            // ServiceSection finds the navigator through the HomeDependencies.navigatorSlot
            // composition local rather than as an argument.
            CompositionLocalProvider(HomeDependencies.navigatorSlot provides navigator) {
                ServiceSection(false, {}, state)
            }
        }

        compose.onNodeWithText("Remove Object").assertIsDisplayed()
        compose.onNodeWithText("Remove Background").assertIsDisplayed()
        compose.onNodeWithText("AI Art").assertIsDisplayed()
        compose.onNodeWithText("Passport Maker").assertIsDisplayed()
        compose.onNodeWithText("7 more").assertIsDisplayed()

        compose.onNodeWithText("Sky Wizard").performClick()
        // One tap must produce exactly one pick, carrying the service id "sky_wizard".
        assertEquals(listOf("sky_wizard"), picked)
    }

    @Test
    fun homeHasOnlyTheToolsItLists() {
        val state = homeState()

        // These checks read hasService on the loaded state, not the drawn list.
        assertTrue(state.hasService("enhance_video"))
        assertTrue(state.hasService("photo_collage"))
        // the assistant is a tool of no home section: the home does not offer it
        assertFalse(state.hasService("assistant"))
    }
}

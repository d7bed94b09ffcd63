/*
 * Checks home's limited-deal UI. The popup is fed through the view model's banner queue, and the
 * bottom banner through uiState.limitedDeal. home() renders HomeComposeLambda in the compose
 * rule's host around an activity from homeBehindItsCheck, without waiting for tools. Each test
 * then sets a LimitedDealState and checks three things: the texts shown, the queue's popups, and
 * the premium page intent that Robolectric records as started.
 */
package app.home

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.premium.ScreenMode
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.home.HomeComposeLambda
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Home's limited deal (HomeComposeActivity's content behind its integrity check, in a plain host): a
 * deal the view model queues as a popup shows the sale and its countdown (LimitedDealPopups) and its
 * offer opens the premium page in limited-deal mode; a deal whose countdown has run out goes by
 * itself; a deal that is not a popup is home's bottom banner, which opens the same page or closes.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLimitedDealTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startAsTheApplicationDoes() {
        StartedApp.startAsTheApplicationDoes()
    }

    private fun home(): HomeComposeActivity {
        // These tests do not use the tool list, so they skip the wait of up to 30 s for it.
        val home = homeBehindItsCheck(waitForTools = false)
        compose.setContent { HomeComposeLambda(home, HomeActions(home, ModelSelectionState())) }
        compose.waitForIdle()
        return home
    }

    private fun assertOpensTheLimitedDealPage(home: HomeComposeActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(home).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, page?.component?.className)
        // The default of -1 is not a valid ordinal, so a missing screen_mode extra fails the check
        // instead of matching.
        assertEquals(ScreenMode.LIMITED_DEAL.ordinal, page!!.getIntExtra("screen_mode", -1))
    }

    @Test
    fun theDealPopupCountsDownAndOpensTheOffer() {
        val home = home()
        // The deal starts now and lasts 5,400,000 ms, which is 90 minutes and matches "Only for
        // 1h30m". The countdown begins just under that. As long as fewer than 10 s have passed, it
        // reads 01:29:5x, which is why only the prefix "01:29:5" is matched.
        home.viewModel.enqueueBanner(LimitedDealState(System.currentTimeMillis(), 5_400_000, "50%", 50f, null))
        compose.waitForIdle()

        compose.onNodeWithText("SALE OFF").assertExists()
        compose.onNodeWithText("50%").assertExists()
        compose.onNodeWithText("Only for 1h30m").assertExists()
        compose.onNodeWithText("01:29:5", substring = true, useUnmergedTree = true).assertExists()

        compose.onNodeWithTag("home_popup_see_offer").performClick()
        compose.waitForIdle()
        assertOpensTheLimitedDealPage(home)
        // Taking the offer also removes the popup from the view model's queue.
        assertTrue(home.viewModel.pendingBanners.value.popups.isEmpty())
    }

    @Test
    fun aDealWhoseCountdownRanOutGoesByItself() {
        val home = home()
        // The deal started 120 s ago and lasted 60 s, so it ran out 60 s before it was queued.
        val ended = System.currentTimeMillis() - 120_000
        home.viewModel.enqueueBanner(LimitedDealState(ended, 60_000, "50%", 50f, null))
        compose.waitForIdle()

        // The queue is already empty after idling, so the expired deal is never shown as a popup.
        assertTrue(home.viewModel.pendingBanners.value.popups.isEmpty())
        compose.onNodeWithText("SALE OFF").assertDoesNotExist()
    }

    @Test
    fun aDealThatIsNotAPopupIsTheBottomBanner() {
        val home = home()
        // A deal set directly on uiState, not queued as a popup, is drawn as the bottom banner.
        home.viewModel.uiState.update { it.copy(limitedDeal = LimitedDealState(System.currentTimeMillis(), 60_000, "50%", 50f, null)) }
        compose.waitForIdle()

        compose.onNodeWithText(app.getString(R.string.bottom_limited_deal_subtitle)).assertExists()
        // the banner's last two clickable parts: its strip (subscribe), then its close button
        val clickable = compose.onAllNodes(hasClickAction())
        // The two indexes are fixed from this first count. Both clicks therefore depend on the
        // banner's strip and close button being the last two clickable nodes in the tree.
        val count = clickable.fetchSemanticsNodes().size
        clickable[count - 2].performClick()
        compose.waitForIdle()
        assertOpensTheLimitedDealPage(home)

        // Closing clears limitedDeal from uiState, and the banner's subtitle then leaves the
        // screen.
        clickable[count - 1].performClick()
        compose.waitForIdle()
        assertEquals(null, home.viewModel.uiState.value.limitedDeal)
        compose.onNodeWithText(app.getString(R.string.bottom_limited_deal_subtitle)).assertDoesNotExist()
    }
}

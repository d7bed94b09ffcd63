/*
 * Checks that home opens every tool and popup target. Tests render HomeComposeLambda with
 * HomeActions in the compose rule's host, around a HomeComposeActivity from homeBehindItsCheck
 * that holds the Koin-provided view model. Taps lead to activity starts, which Robolectric records
 * on that home activity. nextStarted polls for each start and consumes it, so every check sees
 * only the intent that followed its own tap. Other tests set preferences or the video task store
 * before composing, then check the popup the view model queues or the pref values it writes back.
 */
package app.home

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.removebg.state.ProcessingState
import app.removebg.state.Success
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.home.HomeComposeLambda
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.ImagePickerHelper
import ixvelio.app.remove.screen.picker.ImagePickupRouter
import ixvelio.app.remove.screen.picker.PickerSourceCallbacks
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import ixvelio.app.remove.screen.video.picker.VideoPickerActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import app.image.VideoRepository
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithTag
import app.async.AppUtils
import app.remove.eraseresult.Type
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
 * Home opens each tool: HomeComposeActivity's content (its onCreate runs the integrity check, which
 * refuses under Robolectric, so the content is shown in a plain host), each tile tapped hands its tool
 * to HomeActions, which opens the picker with the tool's FEATURE (or the tool's own picker); the
 * picker's pick goes through ImagePickupRouter to the tool's screen, declared in the manifest. The
 * video entry reopens an enhancement under way; the popups the view model queues show over home.
 */
@RunWith(RobolectricTestRunner::class)
class HomeOpensToolTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs before each test, so preferences and the database the tests write to belong to a
     * freshly started app graph.
     */
    @Before
    fun startAsTheApplicationDoes() {
        StartedApp.startAsTheApplicationDoes()
    }

    /** The home activity behind its check, holding the home view model from the app's Koin graph. */
    private fun homeActivity(): HomeComposeActivity {
        return homeBehindItsCheck()
    }

    /**
     * Polls for up to 10 s, idling the main looper every 10 ms, because some starts are posted
     * after the tap instead of happening within it. It returns the first intent recorded, removing
     * it from the queue, or null once the deadline passes.
     */
    private fun nextStarted(home: HomeComposeActivity): Intent? {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(home).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun everyHomeToolOpensItsPickerAndThenItsScreen() {
        val home = homeActivity()
        // The image-picker permissions and READ_MEDIA_VIDEO are granted before any tap, so every
        // tool is tapped with them already held.
        shadowOf(app).grantPermissions(*(ImagePickerHelper.permissions + "android.permission.READ_MEDIA_VIDEO").toTypedArray())
        compose.setContent { HomeComposeLambda(home, HomeActions(home, ModelSelectionState())) }
        compose.waitForIdle()
        val state = home.viewModel.uiState.value
        val tools = (state.homeTier1Services + state.homeTier2Services)
        // The two tiers together must hold exactly 18 tools; a changed count fails the test here,
        // before any tap.
        assertEquals(18, tools.size)

        // The list is expanded first, so the tier-2 tiles exist as nodes that can be scrolled to
        // and tapped.
        compose.onNodeWithText("${state.homeTier2Services.size - 7} more").performClick()
        val features = mutableListOf<String>()
        for (tool in tools) {
            // The video tool's tile is found by its full label; every other tool is found by its
            // short label.
            val label = app.getString(if (tool.service == "enhance_video") tool.fullLabelRes else tool.shortLabelRes)
            // performScrollToNode needs exactly one scrollable node on screen; the scroll brings
            // the tile into view before it is tapped.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(label))
            compose.onNodeWithText(label).performClick()
            compose.waitForIdle()
            val opened = nextStarted(home)
            assertNotNull("$label opens nothing", opened)
            // Each tool is opened in one of three ways: the video picker, which carries the editor
            // intent as its next intent; the asset picker, configured for photo_collage; or the
            // image picker with the tool as FEATURE. Only tools of the last kind go on to the
            // router loop below.
            when (tool.service) {
                "enhance_video" -> {
                    assertEquals(VideoPickerActivity::class.java.name, opened!!.component?.className)
                    val next = opened.getParcelableExtra<Intent>(VideoPickerActivity.ARG_NEXT_INTENT)
                    assertEquals(VideoEnhancerEditorActivity::class.java.name, next?.component?.className)
                }
                "photo_collage" -> {
                    assertEquals(AssetPickerActivity::class.java.name, opened!!.component?.className)
                    assertEquals("photo_collage", opened.getParcelableExtra<AssetPickerConfig>("config")?.service)
                }
                else -> {
                    assertEquals(ImagePickerActivity::class.java.name, opened!!.component?.className)
                    assertEquals(tool.service, opened.getStringExtra("FEATURE"))
                    // The default is true, so the check fails unless the extra is present and
                    // false.
                    assertFalse(opened.getBooleanExtra("SHOULD_SEND_RESULT", true))
                    features += tool.service
                }
            }
        }

        // the picker hands its pick to the router, which opens the tool's screen with the image
        val picked = Uri.parse("content://media/external/images/media/7")
        // The callbacks are no-ops, and createLauncher hands back a flow that is already Success.
        // The router is driven only through handlePickupState.
        val router = ImagePickupRouter(home, object : PickerSourceCallbacks {
            override fun onPickerLaunch() {}
            override fun onFileSelected(uri: Uri, name: String) {}
            override fun createLauncher(): StateFlow<ProcessingState> = MutableStateFlow(Success(picked, picked, ""))
        }, false, null)
        for (feature in features) {
            // The Success carries the tool's service as its third value, and the router opens that
            // tool's screen with the picked Uri.
            router.handlePickupState(Success(picked, picked, feature))
            val screen = nextStarted(home)
            assertNotNull("$feature: the pick opens nothing", screen)
            // resolveActivity returns null for any component not declared in the manifest, so this
            // catches a route to an undeclared screen.
            assertNotNull("$feature: ${screen!!.component} is not in the manifest", app.packageManager.resolveActivity(screen, 0))
            // The feature name is passed as the failure message, so a wrong Uri names the tool
            // that broke.
            assertEquals(feature, picked, screen.getParcelableExtra<Uri>("uri"))
        }
    }

    @Test
    fun theSettingsActionOpensTheSettings() {
        val home = homeActivity()
        compose.setContent { HomeComposeLambda(home, HomeActions(home, ModelSelectionState())) }
        compose.waitForIdle()

        compose.onNodeWithTag("home_setting").performClick()

        assertEquals(SettingActivity::class.java.name, nextStarted(home)?.component?.className)
    }

    @Test
    fun theVideoEntryReopensAnEnhancementUnderWay() {
        val home = homeActivity()
        shadowOf(app).grantPermissions(*(ImagePickerHelper.permissions + "android.permission.READ_MEDIA_VIDEO").toTypedArray())
        // A task stored with its upload time set to now is what the video entry is expected to
        // reopen.
        val task = EnhanceVideoTask(taskId = "t7", originPath = "/sdcard/clip.mp4", uploadedVideoAt = System.currentTimeMillis())
        // The task is written through the repository's DAO from the Koin graph, blocking until the
        // insert returns, before home is composed.
        runBlocking { GlobalContext.get().get<VideoRepository>().dao.insertEnhanceTask(task) }
        compose.setContent { HomeComposeLambda(home, HomeActions(home, ModelSelectionState())) }
        compose.waitForIdle()

        compose.onNodeWithText(app.getString(R.string.video_enhancer_home_title)).performClick()

        val opened = nextStarted(home)
        assertEquals(VideoEnhancerActivity::class.java.name, opened?.component?.className)
        // The reopened screen receives the stored task itself, matched here by its taskId.
        assertEquals("t7", opened!!.getParcelableExtra<EnhanceVideoTask>(VideoEnhancerActivity.KEY_TASK)?.taskId)
    }

    @Test
    fun aNewToolIsIntroducedOnceByAPopupThatOpensIt() {
        // These prefs make home treat this as a later launch, which leaves the photo collage
        // introduction next in the popup queue.
        AppUtils.putBooleanPref(app, "first_launch", false)
        // the assistant's onboarding, the first in the queue's order, was shown on an earlier launch
        AppUtils.putBooleanPref(app, "IS_AI_ASSISTANT_ONBOARDING_SHOWN", true)
        val home = homeActivity()
        shadowOf(app).grantPermissions(*ImagePickerHelper.permissions.toTypedArray())
        compose.setContent { HomeComposeLambda(home, HomeActions(home, ModelSelectionState())) }
        // Advances the main looper clock by 2 s, so work posted with a delay of up to 2 s runs
        // before the popup is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        compose.waitForIdle()

        compose.onNodeWithText("New: Photo Collage").assertExists()
        compose.onNodeWithTag("home_popup_try").performClick()
        compose.waitForIdle()

        val opened = nextStarted(home)
        assertEquals(AssetPickerActivity::class.java.name, opened?.component?.className)
        assertEquals("photo_collage", opened!!.getParcelableExtra<AssetPickerConfig>("config")?.service)
        // Trying the tool removes the popup from the queue and records the onboarding as shown, so
        // it is not queued again.
        assertTrue(home.viewModel.pendingBanners.value.popups.isEmpty())
        assertTrue(AppUtils.getBooleanPref(app, "IS_PHOTO_COLLAGE_ONBOARDING_SHOWN", false))
    }

    @Test
    fun dismissingTheVideoEnhancerOnboardingHighlightsItsTool() {
        val viewModel = homeActivity().viewModel
        // A status of 1 is set before the onboarding is queued; dismissing it moves the status to
        // 2.
        AppUtils.putIntPref(app, "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS", 1)
        viewModel.enqueueBanner(NewFeatureOnboardingState(Type.VIDEO_ENHANCER))

        // Dismissing the onboarding, with no tap on it, empties the queue and highlights the
        // enhance_video tool on home.
        viewModel.dismissCurrentBanner()

        assertTrue(viewModel.pendingBanners.value.popups.isEmpty())
        assertEquals("enhance_video", viewModel.highlightedItem.value.service?.service)
        assertEquals(2, AppUtils.getIntPref(app, "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS", 0))
    }
}

package ixvelio.app.remove.screen.removeobj.onboarding

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.remove.eraseresult.VelvaVelEditorViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.PickerSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.StartedApp
import java.time.Duration

/**
 * The object-eraser demo as its opener starts it (the super-erase popup's "try" action: an intent for
 * VelvaVelOnboardingActivity). Its onCreate stops at the integrity check, so its content is set here
 * as onCreate sets it; the navigation graph then shows the demo photos, and a picked one opens the
 * demo editor on it with the objects of its scan.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SuperEraseDemoTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private fun waitUntil(what: () -> String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        assertTrue(what(), done())
    }

    private fun VelvaVelOnboardingActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.super_erase_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun aPickedDemoPhotoOpensTheDemoEditorWithTheObjectsOfItsScan() {
        StartedApp.withoutPlayStore()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val demo = Robolectric.buildActivity(VelvaVelOnboardingActivity::class.java, Intent(app, VelvaVelOnboardingActivity::class.java)).get()
        PickerSteps.attachFragmentHost(demo)
        demo.setContentView(R.layout.activity_super_erase_onboarding)
        PickerSteps.resumeFragments(demo)

        val selection = demo.shown() as ImageSelectionFragment
        selection.requireBinding.d.performClick()
        waitUntil({ "editor shown: " + demo.shown() }) { demo.shown() is VelvaVelEditorFragment }
        val editor = demo.shown() as VelvaVelEditorFragment
        assertEquals(3, editor.navArgs.index)

        val viewModel = editor.viewModel.value as VelvaVelEditorViewModel
        waitUntil({ "scanned: " + viewModel.uiState.value }) { viewModel.uiState.value.detectedObjects != null }
        val state = viewModel.uiState.value
        // the third demo photo: its one shape, as its scan names it, and the photo with it
        assertEquals(listOf("demo-3-obj-0"), state.detectedObjects!!.map { it.maskId })
        assertEquals(listOf("demo-3-obj-0"), state.suggestedObjectIds)
        val photo = state.bitmap!!
        assertEquals(Color.rgb(30, 120, 50), photo.getPixel(150 * photo.width / 320, 120 * photo.height / 240) or 0xFF000000.toInt())
    }
}

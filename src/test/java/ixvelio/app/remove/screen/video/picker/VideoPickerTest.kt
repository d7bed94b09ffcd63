/*
 * The video picker is driven under Robolectric in three tests: from home's enhance_video tile to a
 * tapped video that opens the enhancer editor, a second collection of its paging flow, and its
 * layout with an ad banner. Each test first puts items in the installed device media store and
 * grants media access. It then does by hand what onCreate does, for example starting loading and
 * feeding pagingData into the controller. StartedApp is reset after each test.
 */
package ixvelio.app.remove.screen.video.picker

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import ads2.AdsManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.home.HomeActions
import app.home.ModelSelectionState
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.DeviceMediaStore
import ixvelio.app.remove.screen.picker.DeviceMediaStore.Companion.putPhoto
import ixvelio.app.remove.screen.picker.DeviceMediaStore.Companion.putVideo
import ixvelio.app.remove.screen.picker.PickerSteps.attachFragmentHost
import ixvelio.app.remove.screen.picker.PickerSteps.grantMediaAccess
import ixvelio.app.remove.screen.picker.PickerSteps.idleUntil
import ixvelio.app.remove.screen.picker.PickerSteps.openVideoPicker
import ixvelio.app.remove.screen.picker.PickerSteps.shownMedia
import ixvelio.app.remove.screen.picker.PickerSteps.tap
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.PremiumHost
import testsupport.StartedApp

/**
 * The video picker as home's video-enhancer tile opens it (with the enhancer as its NEXT_INTENT).
 * Its onCreate runs the integrity check, which refuses under Robolectric; behind it the grid and
 * view model are joined as onCreate and its hooks join them, over the videos the test puts in the
 * device's media store. A tapped video goes on to the next screen.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPickerTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aTappedVideoGoesOnToTheVideoEnhancer() {
        val store = DeviceMediaStore.install()
        val dir = folder.newFolder()
        // The photo's "Camera" album must not be listed. Both videos are in "Movies", where walk
        // (added 40) is shown ahead of run (added 30).
        store.putPhoto(dir, "Camera", "still.png", 10, 10, added = 50)
        val picked = store.putVideo(dir, "Movies", "walk.mp4", 4_000, added = 40)
        store.putVideo(dir, "Movies", "run.mp4", 2_000, added = 30)
        grantMediaAccess()

        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).get()
        HomeActions(home, ModelSelectionState()).onServiceSelected("enhance_video")
        // Peeking leaves the started intent queued, and nextStartedActivity then takes it.
        idleUntil("the picker opened") { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(VideoPickerActivity::class.java.name, intent.component?.className)

        val activity = openVideoPicker(intent)
        val viewModel = activity.viewModel
        viewModel.startLoading()
        // Without this collector the controller gets no pages and shownMedia never reaches 2.
        activity.lifecycleScope.launch { viewModel.pagingData.collectLatest { activity.controller.submitData(it) } }

        idleUntil("albums loaded") { viewModel.pickerState.value.selectedAlbum != null }
        // Only the video album and the "-1000L" entry are listed.
        assertEquals(listOf("Movies", "-1000L"), viewModel.pickerState.value.allAlbums.map { it.id })
        idleUntil("the album's videos shown") { shownMedia(activity.controller).size == 2 }
        assertEquals(picked, shownMedia(activity.controller).first())

        tap(activity.controller, activity.binding.videoPickerContainer, picked)

        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoEnhancerEditorActivity::class.java.name, next.component?.className)
        assertEquals(picked, next.data)
        // The picker stays open under the next screen.
        assertFalse(activity.isFinishing)
    }

    /** A recreated screen (its view model kept) reads the videos again: it joins the pages the view model runs, no second pipeline. */
    @Test
    fun aRecreatedScreenReadsTheVideosTheViewModelAlreadyPages() {
        DeviceMediaStore.install().putVideo(folder.newFolder(), "Movies", "walk.mp4", 4_000, added = 40)
        grantMediaAccess()
        val activity = openVideoPicker()
        val viewModel = activity.viewModel
        viewModel.startLoading()
        val first = activity.lifecycleScope.launch { viewModel.pagingData.collectLatest { activity.controller.submitData(it) } }
        idleUntil("the album's videos shown") { shownMedia(activity.controller).size == 1 }
        // This counts the active child jobs in the view model's scope. An equal count after the
        // second collector starts shows it joined the running pipeline and started no new one.
        fun running() = viewModel.viewModelScope.coroutineContext.job.children.count { it.isActive }
        val before = running()

        // Cancelling the first collector ends the old screen's collection, as a recreation would.
        first.cancel()
        activity.lifecycleScope.launch { viewModel.pagingData.collectLatest { activity.controller.submitData(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, running())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theGridFillsTheScreenOverABannerWithNoAdAndTheTopLeftArrowGoesBack() {
        DeviceMediaStore.install().putVideo(folder.newFolder(), "Movies", "walk.mp4", 4_000, added = 40)
        grantMediaAccess()
        // the ads as the app's start readies them
        val host = PremiumHost.start()
        val ads = GlobalContext.get().get<AdsManager>()
        // initAds runs in the host's lifecycle scope and settle waits for it to complete, so
        // createBannerView below works on initialised ads.
        val start = host.lifecycleScope.launch { ads.initAds(host) }
        PremiumHost.settle { start.isCompleted }
        val controller = Robolectric.buildActivity(VideoPickerActivity::class.java)
        val activity = controller.get()
        attachFragmentHost(activity)
        // onCreate's joins, behind the check: the layout, the ads' banner in its place, the hooks
        activity.setContentView(activity.binding.root)
        activity.binding.banner.addView(ads.createBannerView())
        activity.onPostCreateHook()
        // visible() attaches the window so that the touches below reach the views.
        controller.visible()
        val root = activity.binding.root
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)

        // This is the back button's bounds in root coordinates; a DOWN/UP pair at its centre acts
        // as a tap.
        val arrow = Rect(0, 0, activity.binding.backButton.width, activity.binding.backButton.height)
        root.offsetDescendantRectToMyCoords(activity.binding.backButton, arrow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, arrow.exactCenterX(), arrow.exactCenterY(), 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.binding.videoPickerContainer
        // The grid spans the full 720 px width and all of the height below the toolbar, so the
        // banner takes no height, and the back tap finished the activity.
        assertEquals(listOf(720, 1280 - activity.binding.toolbar.height, true), listOf(grid.width, grid.height, activity.isFinishing))
    }
}

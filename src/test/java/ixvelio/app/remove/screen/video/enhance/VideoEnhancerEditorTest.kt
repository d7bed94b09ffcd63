package ixvelio.app.remove.screen.video.enhance

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.async.AppUtils
import app.video.MetadataLoadCoroutine
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.picker.DeviceMediaStore
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView
import ixvelio.app.remove.screen.picker.DeviceMediaStore.Companion.putVideo
import ixvelio.app.remove.screen.picker.PickerSteps.attachFragmentHost
import ixvelio.app.remove.screen.picker.PickerSteps.idleUntil
import ixvelio.app.remove.screen.picker.PickerSteps.resumeFragments
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AdContext
import testsupport.StartedApp
import java.io.File

/**
 * The editor on the picker's next intent, with [picked] as its data: behind its integrity check the layout
 * and its hooks joined as onCreate joins them, laid out at 720x1280 as its first frame lays it out, the video loaded.
 */
fun openVideoEditor(picked: Uri): VideoEnhancerEditorActivity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val intent = Intent(app, VideoEnhancerEditorActivity::class.java).setData(picked)
    val activity = Robolectric.buildActivity(VideoEnhancerEditorActivity::class.java, intent).get()
    attachFragmentHost(activity)
    activity.setContentView(activity.binding.root)
    activity.onPostCreateHook()
    resumeFragments(activity)
    activity.binding.root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
    activity.binding.root.layout(0, 0, 720, 1280)
    activity.lifecycleScope.launch(block = MetadataLoadCoroutine(activity, intent.data!!))
    idleUntil("the video loaded") { activity.binding.videoTrimmerView.videoUri != null }
    return activity
}

/** Enhance tapped: the intent of the screen it starts. */
fun enhance(activity: VideoEnhancerEditorActivity): Intent? {
    activity.binding.enhanceBtn.performClick()
    idleUntil("a next screen") { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}

/**
 * The video editor on the video the picker hands on: behind its integrity check the layout and its
 * hooks are joined as onCreate joins them. The video is copied for the trimmer; enhance trims it
 * (the FFmpeg stand-in's cut, which fails on these few bytes, so the trimmed file is the one the trim
 * names) and opens the enhancer on a task of the chosen quality; the premium and ad gates as the click handler has them.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEnhancerEditorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private fun open(): Pair<VideoEnhancerEditorActivity, Uri> {
        val picked = DeviceMediaStore.install().putVideo(folder.newFolder(), "Movies", "walk.mp4", 4_000, added = 40)
        return openVideoEditor(picked) to picked
    }

    @Test
    fun theChosenQualityAndTrimmedVideoGoToTheEnhancer() {
        val (activity, picked) = open()
        val copy = File(activity.binding.videoTrimmerView.videoUri!!.path!!)
        assertArrayEquals(app.contentResolver.openInputStream(picked)!!.use { it.readBytes() }, copy.readBytes())
        // the player plays the copy
        val trimmer = activity.binding.videoTrimmerView
        assertEquals(Uri.fromFile(copy), VideoTrimmerView.playerOf(trimmer).currentMediaItem?.localConfiguration?.uri)

        activity.findViewById<View>(R.id.layout_2k).performClick()
        val next = enhance(activity)!!

        assertEquals(VideoEnhancerActivity::class.java.name, next.component?.className)
        val task = next.getParcelableExtra<EnhanceVideoTask>(VideoEnhancerActivity.KEY_TASK)!!
        assertEquals("2K", task.quality)
        assertEquals(File(app.filesDir, "video_enhancer"), File(task.originPath!!).parentFile)
        assertNotEquals(copy.path, task.originPath)
        assertEquals("", task.taskId)
    }

    @Test
    fun thePlayButtonPlaysAndTheSoundButtonMutes() {
        val (activity, _) = open()
        val player = VideoTrimmerView.playerOf(activity.binding.videoTrimmerView)
        activity.findViewById<View>(R.id.icon_video_play).performClick()
        assertEquals(true to 1f, player.playWhenReady to player.volume)
        activity.findViewById<View>(R.id.ic_volume).performClick()
        assertEquals(true to 0f, player.playWhenReady to player.volume)
    }

    @Test
    fun afterAFirstSavedVideoFullHdGoesOnPastTheAdAnd2kAsksForPremium() {
        AppUtils.putIntPref(AdContext.appContext(), "SAVED_ENHANCE_VIDEO_COUNT", 1)
        val (activity, _) = open()

        val past = enhance(activity)!!
        assertEquals(VideoEnhancerActivity::class.java.name, past.component?.className)
        assertEquals("FHD", past.getParcelableExtra<EnhanceVideoTask>(VideoEnhancerActivity.KEY_TASK)!!.quality)

        activity.findViewById<View>(R.id.layout_2k).performClick()
        val premium = enhance(activity)!!
        assertEquals("ixvelio.app.remove.screen.premium.PremiumPlanActivity", premium.component?.className)
        assertEquals("select_enhance_video_quality", premium.getStringExtra("source"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

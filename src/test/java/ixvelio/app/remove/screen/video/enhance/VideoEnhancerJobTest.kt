package ixvelio.app.remove.screen.video.enhance

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.ui.popup.NoConnectionPopupContent
import app.slider.RangeValue
import app.template.category.DispatchLambda
import app.video.ErrorStateQuota
import app.video.SaveResultBottomSheet
import app.video.VideoEnhancerUploadDialogFragment
import files.TrimOutputFiles
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.picker.PickerSteps.attachFragmentHost
import ixvelio.app.remove.screen.picker.PickerSteps.dispatchTouch
import ixvelio.app.remove.screen.picker.PickerSteps.idleUntil
import ixvelio.app.remove.screen.picker.PickerSteps.resumeFragments
import ixvelio.app.remove.screen.video.enhance.view.RangeSeekBarView
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView
import navigation.VideoEnhancerIntents
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.Mp4Clips
import testsupport.StartedApp
import testsupport.StubBackend
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteOrder

/**
 * WorkManager as on a device: in the app's own process (Robolectric names none, and WorkManager runs work
 * in the default process only), and new for this test's app (WorkManager keeps the instance it made first
 * in a static field, which outlives a test), made as the app's Koin setup makes it: its worker factory
 * ahead of the default one.
 */
fun workManagerInTheAppProcess() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    app.applicationInfo.processName = app.packageName
    ShadowApplication.setProcessName(app.packageName)
    WorkManagerImpl.setDelegate(null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    val factory = DelegatingWorkerFactory().apply { addFactory(KoinWorkerFactory()) }
    WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(factory).build())
}

/** The screen as its onCreate joins it behind the check, on [intent]; [beforeTheTask] runs before it gets its task. */
fun openEnhancer(intent: Intent, online: Boolean = true, beforeTheTask: (VideoEnhancerActivity) -> Unit = {}): VideoEnhancerActivity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    workManagerInTheAppProcess()
    if (online) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }
    val controller = Robolectric.buildActivity(VideoEnhancerActivity::class.java, intent)
    val activity = controller.get()
    attachFragmentHost(activity)
    activity.setContentView(activity.binding.root)
    activity.onSetupHook()
    activity.onPostCreateHook()
    resumeFragments(activity)
    beforeTheTask(activity)
    activity.viewModel.updateTask(intent.getParcelableExtra(VideoEnhancerActivity.KEY_TASK)!!)
    activity.processTask()
    return activity
}

/**
 * The video enhancer on the editor's trimmed video: behind its integrity check the screen and its view
 * model are joined as onCreate joins them, with the stub backend on. The upload dialog creates the task
 * (api/video/v1/tasks), WorkManager's upload worker PUTs the video to the task's URL, the status poll
 * finds the result, which is downloaded, shown for comparison, saved to the gallery and offered to share.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEnhancerJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Test
    fun theVideoIsEnhancedOnTheServerThenComparedSavedAndShared() = StubBackend.start(8765).use {
        val video = TrimOutputFiles.createFile(app).apply { writeBytes(ByteArray(4096) { (it % 251).toByte() }) }
        val activity = openEnhancer(VideoEnhancerIntents.createEnhanceVideoIntent(app, EnhanceVideoTask(originPath = video.path, quality = "FHD")))

        idleUntil("the upload dialog shown") { activity.supportFragmentManager.fragments.any { it is VideoEnhancerUploadDialogFragment } }
        idleUntil("the result downloaded") { activity.viewModel.taskFlow.value.isResultVideoDownloaded }

        val task = activity.viewModel.taskFlow.value
        assertTrue(task.taskId.isNotBlank())
        assertArrayEquals(video.readBytes(), File(task.enhancePath!!).readBytes())
        assertEquals(View.VISIBLE, activity.binding.resultSelection.binding.panelThree.visibility)
        assertTrue(activity.binding.saveButton.isEnabled)

        val written = ByteArrayOutputStream()
        for (id in 1..3) {
            shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/$id"), written)
        }
        activity.binding.saveButton.performClick()
        idleUntil("saved") { activity.viewModel.savedImage.value != null }
        assertArrayEquals(video.readBytes(), written.toByteArray())
        assertEquals("Movies/" + app.getString(R.string.app_name),
            shadowOf(activity.contentResolver).insertStatements.last().contentValues.getAsString("relative_path"))

        idleUntil("the saved sheet") { activity.supportFragmentManager.fragments.any { it is SaveResultBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SaveResultBottomSheet>().single()
        sheet.binding.tvShare.performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(activity.viewModel.savedImage.value!!.savedUri, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun offlineTheScreenSaysSoAndCreatesNoTask() = StubBackend.start(8765).use {
        val video = TrimOutputFiles.createFile(app).apply { writeBytes(ByteArray(64)) }
        val activity = openEnhancer(VideoEnhancerIntents.createEnhanceVideoIntent(app, EnhanceVideoTask(originPath = video.path, quality = "HD")), online = false)

        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.viewModel.popup.value is NoConnectionPopupContent)
        assertTrue(activity.supportFragmentManager.fragments.none { it is VideoEnhancerUploadDialogFragment })
    }

    /** The screen on a task whose result is downloaded (both videos written by the test): the comparison shown. */
    private fun openOnAResult(
        videos: List<File> = listOf("origin", "result").map { File(app.filesDir, "$it.mp4").apply { writeBytes(ByteArray(64)) } },
        beforeTheTask: (VideoEnhancerActivity) -> Unit = {},
    ): VideoEnhancerActivity {
        val (origin, result) = videos
        val activity = openEnhancer(VideoEnhancerIntents.createEnhanceVideoIntent(app,
            EnhanceVideoTask(taskId = "t1", originPath = origin.path, enhancePath = result.path, quality = "FHD")), beforeTheTask = beforeTheTask)
        idleUntil("the comparison") { activity.binding.resultSelection.binding.panelThree.visibility == View.VISIBLE }
        return activity
    }

    /**
     * A 3 s original and a 1 s result, real MP4 files: the result's player is held back (its playback thread
     * paused) until the app's listener has seen the original's player ready; the slider then follows the
     * shorter result all the same, and the screen draws.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theSliderAndTimeFollowTheShorterVideoWhicheverPlayerIsReadyFirst() {
        fun clip(name: String, seconds: Int, shade: Int) = Mp4Clips.write(File(app.filesDir, "$name.mp4"),
            List(seconds * 10) { BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color(shade, it * 8, 90); fillRect(0, 0, 32, 32) } } }, 10)
        var held: Looper? = null
        val activity = openOnAResult(listOf(clip("origin", 3, 200), clip("result", 1, 40))) {
            held = (it.binding.videoSlider.binding.afterImageViewId.player as ExoPlayer).playbackLooper.also { looper -> shadowOf(looper).pause() }
        }
        val slider = activity.binding.videoSlider.binding
        idleUntil("the original's player ready") { slider.beforeImageViewId.player!!.playbackState == Player.STATE_READY }
        shadowOf(held!!).unPause()
        idleUntil("the result's player ready") { slider.afterImageViewId.player!!.playbackState == Player.STATE_READY }

        assertEquals(1f to "00:01", slider.slider.valueTo to slider.tvTime.text.toString())
        activity.binding.root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        activity.binding.root.layout(0, 0, 720, 1280)
        activity.binding.root.draw(Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theQualityPillsLieApartFromTheSlidersOwnRow() {
        val activity = openOnAResult()
        activity.binding.root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        activity.binding.root.layout(0, 0, 720, 1280)
        fun place(view: View) = Rect(0, 0, view.width, view.height).also { activity.binding.root.offsetDescendantRectToMyCoords(view, it) }
        val pills = place(activity.binding.fullscreenControl)
        val row = activity.binding.videoSlider.binding.run { listOf(icPlayPause, slider, seekbar, icVolume) }
        assertEquals(listOf(false, false, false, false), row.map { Rect.intersects(pills, place(it)) })
    }

    @Test
    fun theSoundButtonMutesTheResultThenBringsItsSoundBack() {
        val slider = openOnAResult().binding.videoSlider
        val result = slider.binding.afterImageViewId.player!!
        slider.binding.icVolume.performClick()
        assertEquals(0f to true, result.volume to slider.binding.icVolume.isSelected)
        slider.binding.icVolume.performClick()
        assertEquals(1f to false, result.volume to slider.binding.icVolume.isSelected)
    }

    /**
     * A 1 s original and a 3 s result, sound on: the original alone plays its sound, then the comparison plays the
     * result's; the sound button shows the sound on both times.
     */
    @Test
    fun theSoundButtonShowsTheSoundOnWhenTheComparedOriginalIsTheShorter() {
        fun clip(name: String, seconds: Int) = Mp4Clips.write(File(app.filesDir, "$name.mp4"),
            List(seconds * 10) { BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB) }, 10)
        val activity = openOnAResult(listOf(clip("origin", 1), clip("result", 3)))
        // the option listener as onCreate sets it
        activity.binding.fullscreenControl.setOnOptionChangeListener(DispatchLambda(activity, 13))
        val slider = activity.binding.videoSlider.binding
        idleUntil("both players ready") { listOf(slider.beforeImageViewId, slider.afterImageViewId).all { it.player!!.playbackState == Player.STATE_READY } }
        val options = activity.binding.fullscreenControl.binding
        options.panelOne.performClick()
        options.panelTwo.performClick()
        assertEquals(1f to false, slider.beforeImageViewId.player!!.volume to slider.icVolume.isSelected)
        options.panelOne.performClick()
        assertEquals(1f to false, slider.afterImageViewId.player!!.volume to slider.icVolume.isSelected)
    }

    @Test
    fun theSavedSheetsNewAndHomeSayWhatTheyDo() {
        val activity = openOnAResult()
        (1..3).forEach { shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/$it"), ByteArrayOutputStream()) }
        activity.binding.saveButton.performClick()
        idleUntil("the saved sheet") { activity.supportFragmentManager.fragments.any { it is SaveResultBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SaveResultBottomSheet>().single()
        val words = listOf(sheet.binding.vNew, sheet.binding.layoutHome.getChildAt(0)).map { (it as? TextView)?.text?.toString() }
        assertEquals(listOf("New video", "Home"), words)
    }

    /**
     * Free plan, from the editor on a clip of the user's own (a 48x64 MP4 at 5 fps, a key frame every 7th, a PCM
     * sound whose nth sample is n): an 18 s clip opens in the trimmer with 0..15 s selected and is enhanced as its
     * first 15 s; a 9 s clip with 2.0x..6.0x s selected on the range bar (its thumbs dragged) is cut from the key
     * frame at 1.4 s, sound and picture alike, to 6.2 s, which the save keeps. The trim is the FFmpeg command that
     * the editor's TrimVideoAction runs; the stub's result is the uploaded video.
     */
    @Test
    fun aTrimmedClipIsEnhancedAsTheSelectionAndSavedSo() = StubBackend.start(8765).use {
        fun trimmedAndEnhanced(seconds: Int, select: (VideoTrimmerView) -> Unit): VideoEnhancerActivity {
            val clip = Mp4Clips.write(File(app.filesDir, "clip$seconds.mp4"), List(seconds * 5) {
                BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color(it * 2, 90, 200); fillRect(0, 0, 48, 64) } }
            }, 5, keyEvery = 7, sound = true)
            val editor = openVideoEditor(Uri.fromFile(clip))
            idleUntil("the trimmer ready") { !editor.binding.videoTrimmerView.isInitializing }
            select(editor.binding.videoTrimmerView)
            val activity = openEnhancer(enhance(editor)!!)
            idleUntil("the result downloaded") { activity.viewModel.taskFlow.value.isResultVideoDownloaded }
            val players = activity.binding.videoSlider.binding.run { listOf(beforeImageViewId.player!!, afterImageViewId.player!!) }
            idleUntil("the videos ready") { players.all { it.playbackState == Player.STATE_READY } }
            return activity
        }
        fun lengths(activity: VideoEnhancerActivity) = activity.binding.videoSlider.binding.run { listOf(beforeImageViewId, afterImageViewId) }.map { it.player!!.duration }
        fun drag(bar: RangeSeekBarView, thumb: RangeValue, to: Int) = listOf(MotionEvent.ACTION_DOWN to thumb.value, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEach { (action, x) -> dispatchTouch(bar, action, x + 1f to bar.height / 2f) }

        val long = trimmedAndEnhanced(18) { assertEquals(0L to 15_000L, it.trimStart to it.trimEnd) }
        lengths(long).forEach { assertEquals(15_000.0, it.toDouble(), 250.0) }

        val short = trimmedAndEnhanced(9) { trimmer ->
            val bar = trimmer.binding.rangeSeekBar
            val span = bar.leftThumb.range.run { upper - lower }
            drag(bar, bar.leftThumb, bar.leftThumb.range.lower + span * 41 / 180)
            drag(bar, bar.rightThumb, bar.rightThumb.range.lower + span * 121 / 180)
            assertEquals(listOf(20L, 60L), listOf(trimmer.trimStart, trimmer.trimEnd).map { it / 100 })
        }
        lengths(short).forEach { assertEquals(4_800.0, it.toDouble(), 100.0) }
        val sound = MovieCreator.build(short.viewModel.taskFlow.value.enhancePath!!).tracks.single { it.handler == "soun" }
        assertEquals(1.4, sound.samples[0].asByteBuffer().order(ByteOrder.LITTLE_ENDIAN).short / 8000.0, 0.0)
        val result = File(short.viewModel.taskFlow.value.enhancePath!!).readBytes()
        val written = ByteArrayOutputStream()
        (1..3).forEach { shadowOf(short.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/$it"), written) }
        short.binding.saveButton.performClick()
        idleUntil("saved") { short.viewModel.savedImage.value != null }
        assertArrayEquals(result, written.toByteArray())
    }

    /** The editor's trim failed (the trimmed file it names was never written). */
    @Test
    fun aFailedUploadEndsTheTaskAndLeavesAFreshOneForARetry() = StubBackend.start(8765).use {
        val missing = TrimOutputFiles.createFile(app)
        val activity = openEnhancer(VideoEnhancerIntents.createEnhanceVideoIntent(app, EnhanceVideoTask(originPath = missing.path, quality = "2K")))

        idleUntil("the failure shown") { activity.viewModel.popup.value is ErrorStateQuota }
        assertEquals(EnhanceVideoTask(originPath = missing.path, quality = "2K"), activity.viewModel.taskFlow.value)
        assertTrue(activity.supportFragmentManager.fragments.none { it is VideoEnhancerUploadDialogFragment })
    }
}

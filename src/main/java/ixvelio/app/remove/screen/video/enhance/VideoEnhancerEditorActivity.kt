/*
 * Lets the user choose a video, trim it within a duration limit and start enhancement. onCreate
 * verifies integrity, records the home instruction status, loads metadata for an incoming data
 * URI, and shows the trim tooltip to unsynced users a limited number of times. updateDurationLimit
 * picks the pro or free maximum from config based on AppUtils.ensureSynced and pushes it into the
 * trimmer. startLoadVideo refuses to launch a second TrimAndEnhanceCoroutine job while one is
 * still active.
 */
package ixvelio.app.remove.screen.video.enhance

import analytics.AnalyticsProvider
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.a1_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import app.remove.viewmodel.BaseActivity
import com.bumptech.glide.c_2
import prefs.AdContext
import databinding.VideoEditorBinding
import integrity.IntegrityChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.image.AppConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.data.VideoEnhancerConfig
import insets.InsetsUtils as DimensionUtils
import app.async.AppUtils
import insets.BottomInsetListener
import app.video.EditorClickHandler
import app.video.EditorPickerResultListener
import app.video.EditorViewModelLambda
import app.video.MetadataLoadCoroutine
import app.video.TrimAndEnhanceCoroutine
import app.video.VideoEditorViewModel
import app.video.updateState
import java.util.concurrent.TimeUnit

class VideoEnhancerEditorActivity : BaseActivity() {

    val binding: VideoEditorBinding by lazy(LazyThreadSafetyMode.NONE) {
        VideoEditorBinding.inflate(layoutInflater)
    }
    override val viewModel: VideoEditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        EditorViewModelLambda(this, 1).invoke() as VideoEditorViewModel
    }
    val injectedService by lazy(LazyThreadSafetyMode.SYNCHRONIZED, EditorViewModelLambda(this, 0))

    var loadJob: Job? = null

    /**
     * Both launchers are created as fields so registration precedes the activity start; they
     * differ only in the index passed to EditorPickerResultListener.
     */
    val videoPickerLauncher =
        registerForActivityResult(a1_2(2), EditorPickerResultListener(this, 0))
    val imagePickerLauncher =
        registerForActivityResult(a1_2(2), EditorPickerResultListener(this, 1))

    override fun onPostCreateHook() {
        updateDurationLimit()
        c_2.u(binding.chooseVideoBtn, EditorClickHandler(this, 0))
        c_2.u(binding.enhanceBtn, EditorClickHandler(this, 1))
    }

    fun updateDurationLimit() {
        val isSynced = AppUtils.ensureSynced()
        val config: VideoEnhancerConfig = AppConfig.getVideoEnhancerConfig()
        // Falls back to 15 seconds when the chosen config value is null. For example, an unsynced
        // user with a null freeMaxDuration gets 15 s, stored as 15000 ms in maxTrimDuration.
        val maxDuration = (if (isSynced) config.proMaxDuration else config.freeMaxDuration) ?: 15
        binding.videoTrimmerView.also { v ->
            v.maxTrimDuration = TimeUnit.MILLISECONDS.convert(maxDuration.toLong(), TimeUnit.SECONDS)
            (v.binding.tvTooltip as TextView).text = v.context.getString(
                R.string.tooltip_enhance_video_duaration_limited,
                v.maxTrimDuration / 1000,
            )
            // Called after maxTrimDuration is set so the seek bar picks up the new limit.
            v.updateRangeSeekBar()
        }
        binding.qualityView.setPro(isSynced)
    }

    fun startLoadVideo() {
        val load = loadJob
        // booleanOrFalse treats a null job as inactive, so only a running job blocks a launch;
        // repeated taps during loading are ignored.
        if (AppUtils.booleanOrFalse(load?.isActive)) {
            return
        }
        // updateState(false) runs before the launch, and the new job replaces loadJob.
        viewModel.updateState(false)
        loadJob = lifecycleScope.launch(block = TrimAndEnhanceCoroutine(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!IntegrityChecker.verify(this)) {
            System.exit(defaultCode)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Writes status 2 on every creation of the editor.
        AppUtils.putIntPref(AdContext.preferences(), "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS", 2)

        // Metadata loads only when the launching intent carries a data URI.
        val data = intent.data
        if (data != null) {
            lifecycleScope.launch(block = MetadataLoadCoroutine(this, data))
        }
        val arg = Bundle()
        AnalyticsProvider.get()
            .logEvent("ENHANCE_VIDEO_LAUNCH", arg)

        val currentTooltipIndex = AppUtils.getIntPref(AdContext.preferences(), "KEY_VIDEO_ENHANCER_TOOLTIP")
        // With the default limit of 3, the stored counts 0, 1 and 2 show the tooltip and 3 stops
        // it. Synced users never see it, and their count is not incremented.
        val isAllowedShowing = currentTooltipIndex < (AppConfig.getVideoEnhancerConfig().timeShowTooltip ?: 3)
        if (!AppUtils.ensureSynced() && isAllowedShowing) {
            binding.videoTrimmerView.isTooltipShown = true
            // update the current tooltip index
            val nextTooltipIndex = AppUtils.getIntPref(AdContext.preferences(), "KEY_VIDEO_ENHANCER_TOOLTIP") + 1
            AppUtils.putIntPref(AdContext.preferences(), "KEY_VIDEO_ENHANCER_TOOLTIP", nextTooltipIndex)
        }

        DimensionUtils.adjustLayout(binding.videoPlayerView)

        // The bottom inset listener with a 16F value is attached only on API 35 and above.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.enhanceBtn, BottomInsetListener(16F))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is reset on destroy, while onPause only pauses playback.
        binding.videoTrimmerView.resetPlayer()
    }

    override fun onPause() {
        super.onPause()
        binding.videoTrimmerView.pausePlayback()
    }

    companion object {

        const val defaultCode = 0
    }
}

/*
 * Shows the result of a video enhancement task that arrives in the KEY_TASK intent extra, and lets
 * the user save or share it. onCreate verifies integrity, hands the task to the view model, labels
 * the quality and then calls processTask. processTask either downloads a completed result or shows
 * the upload dialog for an unfinished task. Three view model flows (savedImage, taskFlow and
 * uiState) drive the screen through callbacks registered in onSetupHook. Dismissing a network,
 * unknown, server or quota error retries processTask, while acknowledging any error closes the
 * screen.
 */
package ixvelio.app.remove.screen.video.enhance

import analytics.AnalyticsProvider
import android.os.Bundle
import androidx.fragment.app.a1_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import app.remove.viewmodel.BaseActivity
import com.bumptech.glide.c_2
import databinding.EnhanceVideoBinding
import ui.collectWithLifecycle
import integrity.IntegrityChecker
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.picker.ui.MappedFlow
import app.ui.popup.NoConnectionPopupContent
import app.ui.popup.PopupContentMarker
import app.ui.popup.UnknownErrorPopupContent
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import app.template.category.DispatchLambda
import app.async.AppUtils
import app.video.EnhanceResultListener
import app.video.EnhanceSaveAction
import app.video.EnhanceScreenCallback
import app.video.EnhanceVideoViewModel2
import app.video.EnhancerActivityLambda
import app.video.ErrorStateQuota
import app.video.ErrorStateServer
import app.video.LoadPlaceholderBitmap
import app.video.VideoEnhancerUploadDialogFragment

class VideoEnhancerActivity : BaseActivity() {

    /**
     * This lazy is unsynchronized, so it must be first read on a single thread; in this file, the
     * first read is setContentView in onCreate.
     */
    val binding: EnhanceVideoBinding by lazy(LazyThreadSafetyMode.NONE) {
        EnhanceVideoBinding.inflate(layoutInflater)
    }
    /**
     * Built by invoking EnhancerActivityLambda with index 1 and casting the result; any other
     * return type fails with ClassCastException on first access.
     */
    override val viewModel: EnhanceVideoViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        EnhancerActivityLambda(this, 1).invoke() as EnhanceVideoViewModel2
    }
    val injectedService by lazy(LazyThreadSafetyMode.SYNCHRONIZED, EnhancerActivityLambda(this, 0))

    var pendingRequest: EnhanceSaveAction? = null

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires.
     */
    val resultLauncher =
        registerForActivityResult(a1_2(2), EnhanceResultListener(2, this))

    override fun onSetupHook() {
        viewModel.savedImage.collectWithLifecycle(this, EnhanceScreenCallback(this, 0))
        viewModel.taskFlow.collectWithLifecycle(this, EnhanceScreenCallback(this, 1))
        // The mapped uiState passes through distinctUntilChanged, so callback 2 fires only when
        // the mapped value differs from the previous one.
        MappedFlow(viewModel.uiState, 2).distinctUntilChanged()
            .collectWithLifecycle(this, EnhanceScreenCallback(this, 2))
    }

    override fun onPostCreateHook() = with(binding) {
        c_2.u(shareBtn, EnhanceScreenCallback(this@VideoEnhancerActivity, 4))
        saveButton.setOnClick(EnhanceSaveAction(1, this@VideoEnhancerActivity))
        videoSlider.loadVideoCompleteListener = EnhanceScreenCallback(this@VideoEnhancerActivity, 3)
    }

    /**
     * Without a network it only shows a no-connection popup. Dismissing that popup calls
     * processTask again through onErrorDismissed, so retries repeat until a network is available
     * or the user acknowledges the error.
     */
    fun processTask() {
        if (!AppUtils.isNetworkAvailable(this)) {
            viewModel.showPopup(NoConnectionPopupContent())
            return
        }

        val task = viewModel.taskFlow.value
        // A completed task skips the upload and goes straight to download. Otherwise initialize is
        // called and the upload dialog receives the current task.
        if (task.isCompleted) {
            viewModel.downloadEnhancedVideo()
        } else {
            viewModel.initialize()
            val uploadDialog = VideoEnhancerUploadDialogFragment()
            uploadDialog.inputTask = task

            // The listener is registered before the dialog is shown, so a result posted under this
            // key reaches EnhanceResultListener once this activity is at least started;
            // re-registering replaces the earlier listener for the key.
            supportFragmentManager.setFragmentResultListener(
                "VideoEnhancerUploadDialogFragment",
                this,
                EnhanceResultListener(1, this),
            )
            uploadDialog.show(supportFragmentManager, null)
        }
    }

    override fun onBackPressed() {
        // Logged after the default back handling, with an empty bundle.
        super.onBackPressed()
        val arg = Bundle()
        AnalyticsProvider.get()
            .logEvent("VIDEO_ENHANCER_RESULT_CLICK_BACK", arg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!IntegrityChecker.verify(this)) {
            System.exit(defaultCode)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // requireNotNull throws IllegalArgumentException when the launching intent lacks a
        // KEY_TASK parcelable, so every caller must supply it.
        val task = requireNotNull(intent.getParcelableExtra<EnhanceVideoTask>(KEY_TASK))
        // The placeholder bitmap loads only while the result video is not yet downloaded; the
        // coroutine belongs to lifecycleScope and is cancelled with the activity.
        if (!task.isResultVideoDownloaded) {
            lifecycleScope.launch { LoadPlaceholderBitmap(task, this@VideoEnhancerActivity).run() }
        }
        viewModel.updateTask(task)

        // Only "FHD" and "2K" set a label and icon; any other value leaves the layout defaults.
        val quality = task.quality
        if (quality == "FHD") {
            binding.quality.text = getString(R.string.common_fhd_quality)
            binding.fullscreenControl.setQualityIcon(R.drawable.ic_hd_black_24dp)
        } else if (quality == "2K") {
            binding.quality.text = getString(R.string.common_2k_quality)
            binding.fullscreenControl.setQualityIcon(R.drawable.ic_enhance_video_2k_black_24dp)
        }
        binding.fullscreenControl.setOnOptionChangeListener(DispatchLambda(this, 13))

        // Runs on every onCreate, including recreation after a configuration change, so the
        // download or upload step starts again each time.
        processTask()

        val arg = Bundle()
        AnalyticsProvider.get()
            .logEvent("VIDEO_ENHANCER_RESULT_LAUNCH", arg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players are stopped only on destroy; onPause merely pauses them.
        binding.videoSlider.stopPlayers()
    }

    override fun onPause() {
        super.onPause()
        binding.videoSlider.pausePlayers()
    }

    override fun onErrorDismissed(errorState: PopupContentMarker) {
        // These four error types rerun processTask; any other popup falls back to the base
        // handling.
        when (errorState) {
            is NoConnectionPopupContent, is UnknownErrorPopupContent, is ErrorStateServer,
                is ErrorStateQuota,
                -> processTask()
            else -> super.onErrorDismissed(errorState)
        }
    }

    override fun onErrorAcknowledged(errorState: PopupContentMarker) {
        // Acknowledging any error popup closes the screen, whatever its type.
        finish()
    }

    companion object {

        const val KEY_TASK = "KEY_TASK"

        const val defaultCode = 0
    }
}

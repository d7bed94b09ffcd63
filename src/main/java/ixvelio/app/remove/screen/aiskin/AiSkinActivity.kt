/*
 * Hosts the AI skin editor. It checks app integrity before anything else, then inflates its layout
 * and wires the preview button, the intensity and whitening sliders and the bottom bar to
 * AiSkinViewModel. Slider changes reach the view model only while the bottom bar is enabled;
 * otherwise an error popup appears, chosen by whether the user moved the slider. The same view
 * model instance is returned as viewModel, screen view model and editor view model. Dialog, UI and
 * skin-smoothing state are collected in three lifecycle-bound coroutines.
 */
package ixvelio.app.remove.screen.aiskin

import android.os.Bundle
import android.view.MotionEvent
import analytics.AnalyticsProvider
import databinding.ActivityAiSkinBinding
import app.remove.viewmodel.BaseEditorActivity as EditorActivity
import app.remove.viewmodel.EditorViewModel
import app.async.launchWithActivityLifecycle as launchWithLifecycleOwner
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter as LutCompositeFilter
import insets.InsetsUtils as DimensionUtils
import integrity.IntegrityChecker
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.popup.PopupContentMarker as DialogPopupContent
import app.ai.skin.AiSkinViewModel
import app.ai.skin.launchSkin
import app.ui.popup.ErrorPopupContent
import app.ai.skin.SliderAnalyticsListener
import app.ai.skin.SliderAnalyticsListener as SliderTouchListener
import app.ui.popup.UnknownErrorPopupContent
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar

class AiSkinActivity : EditorActivity() {

    lateinit var binding: ActivityAiSkinBinding

    private val onIntensityChangeFinished by lazy {
        SliderAnalyticsListener(AnalyticsEvents.SLIDER_INTENSITY)
    }

    private val onWhiteningChangeFinished by lazy {
        SliderAnalyticsListener(AnalyticsEvents.SLIDER_WHITENING)
    }

    lateinit var ixviVel: LutCompositeFilter

    override val viewModel: AiSkinViewModel by viewModel()

    /**
     * Slider values are divided by 100 before launch, so a slider at 50 passes 0.5.
     */
    override fun saveResult() {
        val intensity = binding.intensitySlider.value / 100f
        val whitening = binding.whiteningSlider.value / 100f
        viewModel.launchSkin(intensity, whitening)
    }

    override val bottomBar: EditorBottomBar get() {
        return binding.bottomBar
    }

    override fun getScreenViewModel(): AiSkinViewModel {
        return viewModel
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsProvider.getInstance().logEvent(
            "AI_SKIN_EDITOR_CLICK_BACK",
            Bundle()
        )
    }

    /**
     * Only an acknowledged unknown-error popup retries skin smoothing. Every other popup is
     * ignored here.
     */
    override fun onErrorAcknowledged(event: DialogPopupContent) {
        if (event !is UnknownErrorPopupContent) {
            return
        }
        viewModel.handleSkinSmoothing()
    }

    override val editorViewModel: EditorViewModel get() {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The check runs before super.onCreate. When it fails, the process exits and no layout is
        // set up.
        if (IntegrityChecker.check(this).not()) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        binding = ActivityAiSkinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBottomBar(binding.bottomBar, R.string.service_ai_skin_title)

        // Holding the preview button shows the original image
        binding.btnPreview.setOnTouchListener { _, event ->
            val action = event.action
            // A press is handled only when hasFaceLiveData holds true; otherwise false is returned
            // and the touch is not consumed. UP and CANCEL always hide the comparison, so it also
            // ends when the gesture is cancelled.
            when {
                action == MotionEvent.ACTION_DOWN && viewModel.hasFaceLiveData.value -> {
                    viewModel.showBlockBeforeAndAfter()
                    return@setOnTouchListener true
                }
                action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL -> {
                    viewModel.hideBlockBeforeAndAfter()
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }

        binding.intensitySlider.addOnChangeListener { _, value, fromUser ->
            val bottomBar = binding.bottomBar
            // When the bar is disabled, a user drag shows the cancel-first popup. A change set
            // from code shows the download-first popup instead.
            when {
                bottomBar.isEnabled -> viewModel.updateIntensity(value)
                fromUser -> viewModel.showError(ErrorPopupContent.pleaseCancelBeforeAction)
                else -> viewModel.showError(ErrorPopupContent.pleaseDownloadTheImageBeforeAction)
            }
        }
        // Index 0 marks the intensity slider's touch listener and index 1 the whitening slider's.
        binding.intensitySlider.addOnSliderTouchListener(SliderTouchListener(0))
        binding.whiteningSlider.addOnChangeListener { _, value, fromUser ->
            val bottomBar = binding.bottomBar
            when {
                bottomBar.isEnabled -> viewModel.updateWhitening(value)
                fromUser -> viewModel.showError(ErrorPopupContent.pleaseCancelBeforeAction)
                else -> viewModel.showError(ErrorPopupContent.pleaseDownloadTheImageBeforeAction)
            }
        }
        binding.whiteningSlider.addOnSliderTouchListener(SliderTouchListener(1))
        // Pads the header by the top window inset so it clears the status bar.
        DimensionUtils.applyTopInset(binding.header)
        // These collectors are tied to the activity lifecycle, so they stop with it.
        launchWithLifecycleOwner { observeDialogState() }
        launchWithLifecycleOwner { observeUiState() }
        launchWithLifecycleOwner { observeSkinSmoothing() }

        AnalyticsProvider.getInstance().logEvent(
            "AI_SKIN_EDITOR_LAUNCH",
            Bundle()
        )
    }

}

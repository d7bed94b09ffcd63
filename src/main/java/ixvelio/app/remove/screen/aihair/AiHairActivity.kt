/*
 * Runs the AI hair editor: a style list, an alpha slider, a hold-to-compare button and the result
 * image, all driven by AiHairViewModel. User input is forwarded to the view model, and each state
 * it emits comes back through updateUi into the Epoxy controller and the image view. Generating
 * goes through AiHairInitializer, which may show an interstitial first, while the unlock button,
 * the select button and locked premium styles open the plan screen built by PremiumPlanIntents.
 * onResume asks the view model to refresh its state whenever the screen comes back, and saving
 * finishes the activity with a URI for the result file.
 */
package ixvelio.app.remove.screen.aihair

import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import ads2.AdsManager
import app.async.launchWithActivityLifecycle
import app.misc.AiHairBinding
import app.premium.PremiumPlanIntents
import app.remove.viewmodel.BaseEditorActivity
import editor.showConfirmDialogWithDefaults
import app.ui.popup.DialogState
import app.ui.popup.PopupContentMarker
import coil.load
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.editor.ui.ActionListener as OnClickListener
import kotlinx.coroutines.launch
import m5.GOzU.mlpqmZjOs
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import integrity.IntegrityChecker
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import insets.applyStatusBarInsets as applyWindowInsets
import widgets.DimBarCallbacks
import java.io.File

class AiHairActivity : BaseEditorActivity() {
    
    companion object {
        const val CODE: Int = 0
    }
    
    /**
     * Unsynchronized lazy, read on the main thread; its first read is setContentView in onCreate,
     * and bottomBar reads it after that.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AiHairBinding.inflate(layoutInflater)
    }
    
    /**
     * Resolved from Koin on first use and kept public because AiHairInitializer reads it.
     */
    val premiumManager: AdsManager by lazy { get<AdsManager>() }
    
    private val controller by lazy {
        AiHairStyleEpoxyController()
    }
    
    /**
     * Registered as a property so registration happens during construction, before the activity is
     * started, as the activity result API requires.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    
    override val bottomBar: EditorBottomBar get() {
        return binding.bottomBar
    }
    
    /**
     * Opens the plan screen through launchImagePicker.
     */
    override fun onReady() {
        launchImagePicker()
    }
    
    override val viewModel: AiHairViewModel by viewModel()
    
    override fun findWatermarkContainer(): View {
        return binding.watermarkLayout.root
    }
    
    /**
     * Only the AiHairRetryAction popup has an action; every other popup id is ignored here.
     */
    override fun onErrorAction(popupId: DialogState) {
        when (popupId) {
            // Retrying the AiHairRetryAction error runs the transform again if its inputs are ready.
            AiHairRetryAction -> viewModel.transformIfReady()
            else -> {
                // do nothing
            }
        }
    }
    
    /**
     * Dismissing an AiHairErrorTexts error closes the whole screen; other errors get the base
     * handling.
     */
    override fun onErrorDismissed(errorState: PopupContentMarker) {
        when (errorState) {
            is AiHairErrorTexts -> finish()
            else -> super.onErrorDismissed(errorState)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so when verification fails the process exits before any view
        // or view model is set up.
        if (!IntegrityChecker.verify(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.applyWindowInsets()
        binding.toolbar.setSaveButtonVisible(false)
        // The toolbar's back slot shows a refresh icon, and onBackClicked below reruns the
        // transform instead of leaving.
        binding.toolbar.setBackIconRes(R.drawable.ic_refresh)
        binding.toolbar.onClicksListener = object : OnClickListener {
            override fun onBackClicked() {
                viewModel.transformIfReady()
            }
            
            fun invoke() {
                finish()
            }
            
            override fun onSaveClicked() {
                saveResult()
            }

            override fun onUndoClicked() {}

            override fun onUndoLongClicked() {}

            override fun onRedoClicked() {}
        }
        
        
        // Gives the controller the activity, whose view model and launchImagePicker it needs when
        // a style is tapped; assigning it also requests a model build.
        controller.callbacks = object : AiHairStyleEpoxyController.Callbacks {
            override val activity get() = this@AiHairActivity
        }
        binding.stylesRecyclerView.setController(controller)
        
        binding.selectButton.setOnClickListener {
            launchImagePicker()
        }
        
        binding.alphaSlider.setCallbacks(object : DimBarCallbacks {
            override fun onInput_alpha(value: Float) {
                viewModel.setAlpha(value)
            }
            
            override fun onTouchStart() {
                viewModel.onSliderTouchStart()
            }
            
            override fun onTouchEnd() {
                viewModel.onSliderTouchEnd()
            }
        })
        // Shows the original only while the button is held; returning true consumes ACTION_DOWN,
        // which the touch system needs before it delivers the matching UP or CANCEL.
        binding.compareButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> viewModel.showOriginal(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> viewModel.showOriginal(false)
            }
            true
        }
        
        setupBottomBar(binding.bottomBar, R.string.service_ai_hair_title)
        
        binding.generateButton.setOnClickListener {
            // Runs in lifecycleScope, so the interstitial delay and the transform request are
            // cancelled if the activity is destroyed first.
            lifecycleScope.launch { AiHairInitializer(this@AiHairActivity).initialize() }
        }
        binding.unlockView.setUnlockButtonClickListener {
            launchImagePicker()
        }
        
        launchWithActivityLifecycle {
            viewModel.state.collect { state ->
                updateUi(state)
            }
        }
        Firebase.analytics.logEvent("HAIR_AI__LAUNCH", Bundle())
    }
    
    private fun updateUi(state: AiHairUiState) {
        // Each assignment requests a model build in the controller; when currentResult is null the
        // image view keeps whatever it last showed.
        controller.styles = state.styles
        controller.selectedStyle = state.selectedStyle?.styleId
        state.currentResult?.let { showImage(it.animeImagePath) }
    }
    
    fun launchImagePicker() {
        val intent = PremiumPlanIntents.createIntent(
            context = this,
            source = "select_anime_effect",
        )
        imagePickerLauncher.launch(intent)
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the plan screen opened by
        // launchImagePicker, whose result callback is empty.
        viewModel.refreshState()
    }
    
    fun showImage(path: String) {
        binding.imageView.engine.clear()
        
        binding.imageView.load(Uri.fromFile(File(path)))
    }
    
    override fun onBackPressed() {
        val currentResult = viewModel.state.value.currentResult
        // Leaves at once when there is no result, its path is empty or it already has a gallery
        // URI; a result at a non-empty path with a null gallery URI asks for confirmation first.
        // The analytics event is logged in both branches, even if the dialog is later cancelled.
        if (currentResult == null || currentResult.animeImagePath.length <= 0 || currentResult.animeImageGalleryUri != null) {
            finish()
        } else {
            val message = getString(R.string.popup_back_body)
            showConfirmDialog(
                message = message,
                onConfirm = { finish() },
                onCancel = {},
                )
        }
        Firebase.analytics.logEvent(mlpqmZjOs.CIBjtaMg, Bundle())
    }
    
    override fun saveResult() {
        // Does nothing when there is no result; otherwise the result file's URI is handed to
        // finishWithResult with the hair_ai tag.
        val currentResult = viewModel.state.value.currentResult
        val uri = currentResult?.let { result -> Uri.fromFile(File(result.animeImagePath)) }
        uri?.let { finishWithResult(it, "hair_ai") }
    }
    
}

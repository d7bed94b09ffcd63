/*
 * Runs the image enhancement screen. It inflates the enhance layout and shows a horizontal face
 * list driven by FacesController, which calls back into this activity. Button clicks go to
 * numbered TutorialClickListener instances. The view model's action flow is handed to a lifecycle
 * observer, and each emitted state is passed to handleState. Back presses, saving and error
 * display go through the base editor activity, and counts of how often the screen was opened and
 * saved are kept in integer preferences.
 */
package ixvelio.app.remove.screen.enhance

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.norvitra.ViewBindingFactory
import app.remove.callbacks.LifecycleCallback
import kotlinx.coroutines.flow.onEach
import editor.showConfirmDialogWithDefaults
import app.remove.viewmodel.EditorViewModel
import app.remove.viewmodel.BaseEditorActivity as ScreenActivity
import app.editor.ui.EditorBottomBarOwner
import hr.DisplayUtils
import app.async.AppUtils
import java.io.File
import views.TutorialViews as TutorialBinding
import kotlinx.coroutines.launch
import database.dao.ButtonAction
import kotlin.Function0 as l_2
import databinding.EnhanceImageBinding
import integrity.IntegrityChecker
import app.ui.popup.DialogState
import app.ui.popup.ErrorType
import app.callbacks.DispatchingCallback
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider
import qualedor.ViewModelInitializer
import v8.AdContext
import analytics.AnalyticsProvider
import enhance.EnhanceScreenAction as ActivityCallback
import enhance.collectWhileStarted
import enhance.EnhanceImageViewModel
import enhance.handleState
import enhance.MarkerInterface
import enhance.ModelOption
import enhance.NoOpCoroutine
import enhance.TutorialClickListener
import insets.applyTopInset

/**
 * Implementing MarkerInterface lets this activity be passed to FacesController.setListener, and
 * the controller casts that listener straight back to EnhanceImageActivity to reach binding and
 * enhanceViewModel.
 */
class EnhanceImageActivity : ScreenActivity(), MarkerInterface, EditorBottomBarOwner {

    /**
     * Every use in hideLoading and showTutorial goes through safe calls, so while this is null
     * those methods only change the status bar or write the preference and log.
     */
    var binding2: TutorialBinding? = null

    lateinit var faceController: FacesController

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must happen on the main thread;
     * in practice that is setContentView in onCreate, and the bottomBar getter also goes through
     * this.
     */
    val binding: EnhanceImageBinding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 21)() as EnhanceImageBinding }

    val enhanceViewModel: EnhanceImageViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, 12)
    )

    /**
     * Empty until onCreate fills it with the three result labels.
     */
    var selectedImages: List<TextView> = listOf()

    /**
     * Registered in a field initializer so registration happens while the activity is constructed,
     * before it reaches STARTED, as registerForActivityResult requires.
     */
    val pickImageLauncher = registerForActivityResult(a1_2(2), DispatchingCallback(this, 23))

    override val viewModel: EnhanceImageViewModel
        get() = enhanceViewModel

    override val bottomBar: EditorBottomBar
        get() = binding.bottomBar

    override fun onBackPressed() {
        AnalyticsProvider.shared().logEvent("EDITOR_ENHANCE_CLICK_BACK", Bundle())
        // While processing is running, back opens a confirm dialog instead of leaving the screen;
        // otherwise the default back handling runs at once.
        if (enhanceViewModel.isProcessing) {
            val message = getString(R.string.popup_back_body)
            showConfirmDialogWithDefaults(
                null,
                message,
                null,
                ActivityCallback(this, 1),
                MineBexLayoutProvider(25)
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Quit when the app integrity check fails
        if (!IntegrityChecker.isValid(this)) {
            System.exit(0)
            finish()
            return
        }

        // super.onCreate and all setup run only after the integrity check passes.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The controller gets this activity as listener before it is attached to the list, because
        // its click handlers cast the listener to this class.
        faceController = FacesController(this)
        faceController.setListener(this)
        binding.rvFace.run {

            layoutManager = LinearLayoutManager(
                this@EnhanceImageActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            setController(faceController)
        }

        binding.imgBack.setOnClickListener(TutorialClickListener(this, 7))
        binding.tvPreset2X.setOnClickListener(TutorialClickListener(this, 8))
        binding.tvPreset4X.setOnClickListener(TutorialClickListener(this, 9))

        // Labels are numbered from one: index 0 formats the option title with 1, index 2 with 3.
        selectedImages = listOf(binding.tvResult1, binding.tvResult2, binding.tvResult3)
        selectedImages.forEachIndexed { index, view ->
            view.text = getString(R.string.editor_enhance_option_title, index + 1)
        }

        binding.vUnlockPro.setOnClickListener(TutorialClickListener(this, 10))
        binding.btnRetry.setOnClickListener(TutorialClickListener(this, 11))
        binding.vSnapPad.listener = this

        setupBottomBar(binding.bottomBar, R.string.service_enhance_title)

        applyTopInset(binding.vHeader)

        // Collects the view model's action flow, bound to the activity lifecycle
        val onEachAction = enhanceViewModel.actionFlow.onEach { handleState(this, it as app.removebg.state.RemoveBgState) }
        // onEach is lazy, so no state is handled until the flow is collected; the cast in it
        // throws if the flow emits anything other than RemoveBgState.
        val onCompletion = NoOpCoroutine(2, null)
        val actionCollector = ButtonAction()
        actionCollector.flow = onEachAction
        actionCollector.action = onCompletion
        lifecycle.addObserver(LifecycleCallback(actionCollector, 2))

        lifecycleScope.launch { collectWhileStarted() }
        AnalyticsProvider.shared().logEvent("EDITOR_ENHANCE_LAUNCH", Bundle())

        // Read-then-write counter: a stored 4 becomes 5; a first open starts from whatever
        // getIntPref returns for a missing key, plus one.
        val evnCount = AppUtils.getIntPref(AdContext.appContext(), "OPEN_ENHANCE_IMAGE_COUNT") + 1
        AppUtils.putIntPref(AdContext.appContext(), "OPEN_ENHANCE_IMAGE_COUNT", evnCount)
    }

    override fun saveResult() {
        val enhanceResult = enhanceViewModel.enhancedImageState.value?.ifEmpty { null }?.let {
            val savedCount = AppUtils.getIntPref(AdContext.appContext(), "SAVED_ENHANCE_IMAGE_COUNT") + 1
            AppUtils.putIntPref(AdContext.appContext(), "SAVED_ENHANCE_IMAGE_COUNT", savedCount)
            Uri.fromFile(File(it))
        }
        if (enhanceResult != null) {
            finishWithResult(enhanceResult, "enhance_image")
        }
    }

    fun hideLoading() {
        binding2?.root?.visibility = View.GONE
        DisplayUtils.setStatusBarColor(this, android.R.color.transparent, true)
    }

    /** The enhanced result is shown: the blocking view and the retry button go away. */
    fun showSuccess() {
        binding.blockView.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
    }

    override fun showError(type: ErrorType, message: String, callback: l_2<*>?) {
        // The base handling runs first; the retry button is then shown only for NETWORK and API
        // errors and is hidden again in showSuccess.
        super.showError(type, message, callback)
        when (type) {
            ErrorType.NETWORK, ErrorType.API -> {
                binding.btnRetry.isVisible = true
            }

            else -> {}
        }
    }

    override fun onErrorAction(state: DialogState) {
        (state as? ModelOption)?.let {
            enhanceViewModel.updateFaceZoom(it.model)
        }
    }

    fun showTutorial() {
        // The flag is written before any view work, so it is set even when binding2 is null and
        // nothing is drawn.
        AppUtils.putBooleanPref(AdContext.appContext(), "SHOWN_ENHANCE_MODELS_TUTORIAL", true)
        AnalyticsProvider.shared().logEvent("TUTORIAL_VIEW_SELECT_MODEL_LAUNCH", Bundle())
        binding2?.btnModel1?.text = getString(R.string.editor_enhance_option_title, 1)
        binding2?.btnModel2?.text = getString(R.string.editor_enhance_option_title, 2)
        binding2?.btnModel3?.text = getString(R.string.editor_enhance_option_title, 3)
        binding2?.btnModel1?.setOnClickListener(TutorialClickListener(this, 2))
        binding2?.btnModel2?.setOnClickListener(TutorialClickListener(this, 3))
        binding2?.btnModel3?.setOnClickListener(TutorialClickListener(this, 4))
        binding2?.groupModels?.visibility = View.VISIBLE
        binding2?.groupSlider?.visibility = View.GONE
        // Re-anchors the action button so its bottom sits on top of line2 and its start aligns
        // with line2's start, with bias 0 keeping it at the start side.
        binding2?.btnAction?.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomToTop = R.id.line2
            startToStart = R.id.line2
            marginStart = resources.getDimensionPixelSize(R.dimen.margin_2)
            horizontalBias = 0F
        }
        binding2?.tvGuideline?.setText(R.string.tutorial_enhance_button_select_model)
        binding2?.btnAction?.setText(R.string.common_finish)
        binding2?.btnAction?.setOnClickListener(TutorialClickListener(this, 5))

        binding2?.root?.run {
            setOnClickListener(TutorialClickListener(this@EnhanceImageActivity, 6))
        }
    }
}

/*
 * Editor that turns a picked image into an anime-style result. The user picks a category tab and a
 * style from an Epoxy list, generates, compares before and after, and saves. onCreate binds the
 * toolbar, tabs, list, buttons and compare view to listener objects told apart by numbers, then
 * starts collecting the view model's UI state. updateUi renders each state into the preview, the
 * tabs and the style list. Saving increments a stored counter and hands the image file URI back
 * through finishWithResult.
 */
package ixvelio.app.remove.screen.aiart

import android.net.Uri
import android.os.Bundle
import android.view.View
import ads2.AdsManager as InterstitialAdManager
import androidx.fragment.app.a1_2
import app.remove.viewmodel.BaseEditorActivity
import app.remove.viewmodel.BaseCreditsViewModel as BaseViewModel
import callback.CompareViewCallbacks
import coil.load
import com.google.android.material.textfield.g_2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import databinding.ActivityAiArtBinding
import insets.applyTopInsetPadding
import java.io.File
import app.ui.listener.UiEventListener as StyleTabListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.premium.PremiumPlanIntents as PremiumIntents
import integrity.IntegrityChecker as IntegrityCheck
import prefs.AdContext
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.customview.EditorBottomBar
import state.ErrorState
import restyle.RestyleErrorFallback as AiArtLoadError
import app.ui.popup.DialogState as UiEvent
import app.async.AppUtils.launchWhenStarted
import app.async.AppUtils
import ixvelio.app.remove.screen.aiart.AiArtCallbacksImpl as AiArtStyleCallbacksImpl

class AiArtActivity : BaseEditorActivity() {

    val binding: ActivityAiArtBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAiArtBinding.inflate(layoutInflater)
    }

    val adManager: InterstitialAdManager by inject()

    /**
     * Created on first use in onCreate. After that, updateUi pushes the styles and the selected id
     * into it on every state.
     */
    val styleController by lazy { AiArtStyleEpoxyController() }

    /**
     * The result callback is empty, so anything the launched intent returns is dropped.
     */
    val animeEffectPickerLauncher = registerForActivityResult(a1_2(2)) { }

    val aiArtViewModel: AiArtViewModel by viewModel()

    /**
     * Does nothing when there is no current result. Otherwise it raises SAVED_ANIME_IMAGE_COUNT by
     * one (a stored 4 becomes 5) before finishing with a file URI built from animeImagePath and
     * the "anime" tag.
     */
    override fun saveResult() {
        val result = editorViewModel.uiState.value.currentResult
        val uri = if (result == null) {
            null
        } else {
            val count = AppUtils.getInt(AdContext.appContext(), "SAVED_ANIME_IMAGE_COUNT") + 1
            AppUtils.putInt(AdContext.appContext(), "SAVED_ANIME_IMAGE_COUNT", count)
            Uri.fromFile(File(result.animeImagePath))
        }
        if (uri != null) {
            finishWithResult(uri, "anime")
        }
    }

    override val bottomBar: EditorBottomBar get() {
        return binding.bottomBar
    }

    /**
     * editorViewModel and the viewModel override below both return aiArtViewModel, so both
     * base-class properties share one instance.
     */
    override val editorViewModel: AiArtViewModel
        get() = aiArtViewModel

    /**
     * Whenever the base class reports ready, the effect-picker intent from PremiumIntents is
     * launched with the "select_anime_effect" argument.
     */
    override fun onReady() {
        launchEffectPicker()
    }

    fun loadImageIntoPreview(imagePath: String) {
        // The zoom view's engine is cleared before Coil's load extension loads the new file URI.
        val zoomImageView = binding.ziv
        zoomImageView.engine.clear()
        val imageUri = Uri.fromFile(File(imagePath))
        zoomImageView.load(imageUri)
    }

    /** Shows the generated image of the given state in the preview. */
    fun updateUi(state: AiArtUiState) {
        val result = state.currentResult
        // A result with an empty path is skipped, so the last preview stays on screen.
        if (result != null && result.animeImagePath.isNotEmpty()) {
            loadImageIntoPreview(result.animeImagePath)
        }
        // The categories become tabs once loaded (the selected one's tab selected); the list holds
        // the selected category's styles, the selected style marked, once the loading view is gone.
        with(binding.styleTabs) {
            // Tabs are rebuilt only when the count changes. Going from 0 to 5 categories adds five
            // tabs once. A later state with the same 5 categories keeps the existing tabs, so a
            // changed selection alone does not reselect a tab here.
            if (tabCount != state.styleCategories.size) {
                removeAllTabs()
                state.styleCategories.forEach { addTab(newTab().setText(it.categoryName), it == state.selectedCategory) }
            }
        }
        // A null category gives an empty list, and a null selected style leaves every item
        // unmarked.
        styleController.styles = state.selectedCategory?.effects.orEmpty()
        styleController.selectedStyle = state.selectedStyle?.styleId
        binding.beforeAfterView.setLoadingState(state.isLoadingStyle, state.isLoadStyleFailed)
    }

    fun launchEffectPicker() {
        val intent = PremiumIntents.createIntent(this, "select_anime_effect")
        animeEffectPickerLauncher.launch(intent)
    }

    override fun onBackPressed() {
        val result = editorViewModel.uiState.value.currentResult
        // Closes without asking when nothing is unsaved: no result, an empty image path, or an
        // image or video already saved to the gallery.
        if (result == null || result.animeImagePath.length <= 0 || result.animeImageGalleryUri != null || result.videoGalleryPath.length != 0) {
            finish()
        } else {
            val message = getString(R.string.popup_back_body)
            showConfirmDialog(message = message, onConfirm = { finish() }, onCancel = { })
        }

        // Logged in both branches, before the dialog has an answer.
        Firebase.analytics.logEvent("ANIME_EDITOR_CLICK_BACK", Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Quit right away when the integrity check fails
        if (!IntegrityCheck.isValid(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            applyTopInsetPadding(animeEditorToolbar)
            with(animeEditorToolbar) {
                setSaveButtonVisible(false)
                setBackIconRes(R.drawable.ic_refresh)
                onClicksListener = AiArtToolbarListener(this@AiArtActivity, 0)
            }
            styleController.callbacks = AiArtStyleCallbacksImpl(this@AiArtActivity)
            rvAnimeStyle.setController(styleController)
            styleTabs.addOnTabSelectedListener(StyleTabListener(this@AiArtActivity, 6))
            // AiArtClickListener uses 0 for the generate button, 1 for the premium unlock button
            // and 2 for the change-image button.
            btnChangeImage.setOnClickListener(AiArtClickListener(this@AiArtActivity, 2))
            beforeAfterView.setCallbacks(CompareViewCallbacks(this@AiArtActivity, 3))
            animeSwipeSeekBar.setOnTouchListener(g_2(this@AiArtActivity, 9))
            setupBottomBar(bottomBar, R.string.home_subtitle_anime)
            btnGenerate.setOnClickListener(AiArtClickListener(this@AiArtActivity, 0))
            premiumLockView.setUnlockButtonClickListener(AiArtClickListener(this@AiArtActivity, 1))
        }
        // collectUiState passes every emitted state to updateUi through collectLatest.
        launchWhenStarted(this) { collectUiState(this@AiArtActivity) }
        Firebase.analytics.logEvent("ANIME_EDITOR_LAUNCH", Bundle())
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the view model on each return to the foreground, including the first resume
        // after onCreate.
        editorViewModel.refresh()
    }

    override val viewModel: BaseViewModel
        get() = editorViewModel

    override fun getProgressBar(): View {
        return binding.layoutProgress.root
    }

    /**
     * Only StartGenerateEvent is handled, by starting generation again. Other dialog events are
     * ignored.
     */
    override fun onErrorAction(event: UiEvent) {
        if (event == StartGenerateEvent) {
            editorViewModel.startGeneration()
        }
    }

    /**
     * A style load failure (AiArtLoadError) closes the screen instead of retrying. Other errors
     * use the base retry.
     */
    override fun retryRemoveBackground(errorState: ErrorState) {
        if (errorState is AiArtLoadError) {
            finish()
        } else {
            super.retryRemoveBackground(errorState)
        }
    }
}

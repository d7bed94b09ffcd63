/*
 * Runs the object removal editor screen, connecting the drawing pad, tool views, top and bottom
 * bars and tooltips to a RemoveObjectViewModel, and redrawing control states each time the view
 * model's uiModelFlow emits. Edit state lives in two places, the view model's editHistory and the
 * pad's brushState stacks, and refreshState combines them into the undo, redo, done, preview and
 * remove controls. Boolean preferences gate one-time onboarding: the tutorial overlay keeps
 * appearing until hideTutorial sets both tutorial flags, and only after that can the super erase
 * tooltip appear, once. A "tab" extra of "auto_ai" skips both and opens the AUTO tool.
 */
package ixvelio.app.remove.screen.removeobj

import actions.TooltipAction
import actions.TooltipDismissAction
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.a1_2
import androidx.fragment.app.d2_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import binding.TutorialBinding as TutorialOverlayBinding
import rv.BrushTool as BrushMode
import ads.SwitchLambda as ToggleAction
import com.google.android.material.textfield.g_2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import databinding.ActivityRemoveObjectBinding
import databinding.TopBarClickListener
import app.remove.viewmodel.BaseEditorActivity
import app.remove.viewmodel.EditorViewModel
import editor.showConfirmDialogWithDefaults
import app.ui.popup.DialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.SwitchClickListener
import app.dialog.TooltipPopup
import app.dialog.TooltipType
import app.async.ensureSynced
import app.async.getBooleanPref
import app.async.putBooleanPref
import removeobject.ExportQuality
import removeobject.RemoveObjectApplyAction
import app.editor.flow.RemoveObjectAction as RemoveObjectCallback
import app.editor.flow.RemoveObjectClickListener
import removeobject.RemoveObjectFetchAction
import app.editor.flow.ActivityActionHandler as RemoveObjectInputCallback
import removeobject.RemoveObjectRemoveAction
import app.editor.flow.RemoveObjectCallback as RemoveObjectValueCallback
import app.editor.flow.RemoveObjectViewModel
import app.editor.flow.TutorialInflateListener
import results.ActivityResultHandler
import integrity.IntegrityChecker
import prefs.AdContext.appContext as appPreferences
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import app.editor.ui.AiMode
import app.editor.ui.LazyViewStub as TooltipController
import app.editor.ui.SheetPosition as ViewPosition
import hr.DisplayUtils as StatusBarUtils
import insets.InsetsUtils as DimensionUtils
import kotlin.LazyThreadSafetyMode
import kotlin.system.exitProcess
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Supplies BaseEditorActivity with its view model, bottom bar and save step through the overrides
 * below.
 */
class RemoveObjectActivity : BaseEditorActivity() {

    override fun editorViewModel(): EditorViewModel {
        return viewModel
    }

    /**
     * Dialog states handled here each start one editor step again; any other DialogState is
     * ignored.
     */
    override fun onErrorAction(event: DialogState) {
        when (event) {
            is RemoveObjectFetchAction -> {
                viewModel.fetchDetectedObjects()
            }
            is RemoveObjectRemoveAction -> {
                // The loading dialog is shown before removeObjects starts, and the call receives
                // the pad's current selection ids and types, brush and restore mask bitmaps, and
                // both mask flags, all read on the calling thread at that moment.
                showLoadingDialogWithTitle(getString(R.string.popup_loading_remove_objects))
                viewModel.removeObjects(
                    binding.padView.getSelectedIds(),
                    binding.padView.getSelectedObjectTypes(),
                    binding.padView.getBrushBitmap(),
                    binding.padView.getRestoreMaskBitmap(),
                    binding.padView.binding.vIxveLio.isTextMaskActive(),
                    binding.padView.binding.vIxveLio.isWireMaskActive()
                )
            }
            is RemoveObjectApplyAction -> {
                applyBest()
            }
            else -> Unit
        }
    }

    val tag = "RemoveObjectActivity"

    /** The [RemoveObjectViewModel] instance used to manage the data for this screen. */
    override val viewModel: RemoveObjectViewModel by viewModel()

    override val bottomBar: EditorBottomBar
        get() = binding.bottomBar

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must only be touched from
     * the main thread. It is inflated on first access, which setContentView in onCreate forces.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRemoveObjectBinding.inflate(layoutInflater)
    }
    /** The tutorial binding for the screen. */
    @JvmField var tutorialBinding: TutorialOverlayBinding? = null

    /** Tooltips for the auto AI, removal, and super erase features. */
    var autoAiTooltip: TooltipController? = null
    var removalTooltip: TooltipController? = null
    var velvaVelTooltip: TooltipController? = null

    /**
     * Asks the view model on every read instead of caching, so it reflects the current session.
     */
    val sessionId: String
        get() = viewModel.getCurrentSessionId()

    override fun saveResult() = applyBest()

    /**
     * Saves at ExportQuality.BEST using the restore mask taken from the pad before the coroutine
     * starts.
     */
    fun applyBest() {
        val restoreMaskBitmap = binding.padView.getRestoreMaskBitmap()
        // Launched in viewModelScope rather than lifecycleScope, so the save is cancelled only
        // when the view model is cleared, not when this activity is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.saveImage(ExportQuality.BEST, restoreMaskBitmap)
        }
    }

    /**
     * Sets up the screen, its tutorial, tooltips and listeners.
     */
    override fun onCreate(bundle: Bundle?) {
        // When the check fails, the process exits before super.onCreate, so none of the setup
        // below runs.
        if (!IntegrityChecker.verify(this)) {
            exitProcess(0)
            finish()
            return
        }

        super.onCreate(bundle)
        setContentView(binding.root)

        // Sets the initial button states before the uiModelFlow collector exists.
        refreshState()

        // The tutorial shows unless the screen was opened on the auto_ai tab, and only while at
        // least one of the two tutorial flags is still false. Once hideTutorial has set both, this
        // block is skipped.
        if (!((intent.getStringExtra("tab") ?: "") == "auto_ai") &&
            (!((getBooleanPref(
                appPreferences(),
                "SHOWN_AI_TUTORIAL",
                false
            ))) || !((getBooleanPref(
                appPreferences(),
                "show_brush",
                false
            ))))) {
            // With no tutorial binding yet, the stub is inflated with TutorialInflateListener
            // attached. An existing binding is simply reused to restart at the auto AI step.
            if (tutorialBinding == null) {
                binding.tutorialStub.setOnInflateListener(TutorialInflateListener(this, null))
                binding.tutorialStub.inflate()
            } else {
                showAutoAiTutorial()
            }
        }
        binding.padView.setMiniMapView(binding.miniMapView)

        autoAiTooltip = TooltipController(
            stub = binding.autoAiTooltipAnchor,
            onInflate = TooltipAction(27),
            viewPosition = ViewPosition.TOP,
            true,
            RemoveObjectCallback(this, 3),
            lifecycleScope,
            true,
        )

        // Shared by the super erase switch and its tooltip.
        val velvaVelToggle = RemoveObjectValueCallback(this, 0)
        binding.velvaVelView.setOnSwitchClickListener(SwitchClickListener(velvaVelToggle, 23))

        // Same setup as the auto AI tooltip but anchored at the removal button area and delayed by
        // 5000 ms.
        removalTooltip = TooltipController(
            stub = binding.removalTooltipAnchor,
            onInflate = TooltipAction(28),
            viewPosition = ViewPosition.TOP,
            true,
            RemoveObjectCallback(this, 4),
            lifecycleScope,
            true,
            delayMillis = 5000L
        )

        // Built without a callback or scope; it only appears when setShown is called in the block
        // below.
        velvaVelTooltip = TooltipController(
            stub = binding.velvaVelTooltipAnchor,
            onInflate = ToggleAction(19, velvaVelToggle, this),
            viewPosition = ViewPosition.TOP,
            false,
        )

        // The tutorial flags must already both be true here, which is the opposite of the tutorial
        // condition above, so this tooltip and the tutorial never start in the same launch. It
        // also requires ensureSynced() to return false.
        if (!((intent.getStringExtra("tab") ?: "") == "auto_ai") &&
            (getBooleanPref(appPreferences(), "SHOWN_AI_TUTORIAL", false)) &&
            (getBooleanPref(appPreferences(), "show_brush", false)) &&
            (!((getBooleanPref(
                appPreferences(), "IS_TURN_ON_SUPER_ERASE_ONBOARDING_SHOWN", false
            )))) && (!((ensureSynced())))
        ) {
            // Writing the flag right after showing makes this tooltip appear at most once.
            velvaVelTooltip?.setShown(true)
            putBooleanPref(
                appPreferences(),
                "IS_TURN_ON_SUPER_ERASE_ONBOARDING_SHOWN",
                true
            )
        }

        setupBottomBar(binding.bottomBar, R.string.service_remove_objects_title)
        binding.topAppBar.run {
            DimensionUtils.applyWindowInsets(this)
            setSaveButtonVisible(false)
            setBackButtonVisible(false)
        }
        binding.topAppBar.onClicksListener = TopBarClickListener(this, 16)
        binding.removeButton.setOnClickListener(RemoveObjectClickListener(this, 0))

        binding.btnPreview.setOnTouchListener(g_2(this, 5))

        binding.toolSelector.onToolSelectedListener = d2_2(this, 27)

        binding.manualToolsView.onBrushSizeChanged = RemoveObjectInputCallback(this, 0)
        binding.manualToolsView.onBrushTypeChanged = RemoveObjectValueCallback(this, 2)
        binding.manualToolsView.onTabChanged = RemoveObjectValueCallback(this, 3)

        binding.autoAiToolView.onObjectSelect = RemoveObjectInputCallback(this, 1)
        binding.autoAiToolView.onSelectAll = RemoveObjectInputCallback(this, 2)

        binding.padView.toggleMaskSelect = RemoveObjectInputCallback(this, 3)
        binding.padView.onBrushChange = RemoveObjectCallback(this, 0)

        // The screen's collectors: states, detected objects, the shown image, removed objects.
        lifecycleScope.launch { app.editor.flow.RemoveObjectLifecycleCollector(this@RemoveObjectActivity).run() }

        // Refreshes the screen whenever the view model's state changes.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.uiModelFlow.collect {
                refreshState()
            }
        }

        // The same extra suppresses the tutorial and super erase tooltip above, so an auto_ai
        // launch goes straight to the AUTO tool.
        if ((intent.getStringExtra("tab") ?: "") == "auto_ai") {
            binding.toolSelector.selectTool(AiMode.AUTO)
        }

        Firebase.analytics.logEvent("REMOVE_OBJECT_LAUNCH", Bundle())
    }

    /**
     * Setting both flags makes the tutorial condition in onCreate false on later launches.
     */
    fun hideTutorial() {
        StatusBarUtils.setStatusBarColor(this, android.R.color.transparent, true)
        tutorialBinding?.root?.visibility =
            android.view.View.GONE  // Hide the tutorial overlay
        // Remember that the tutorials have been shown
        putBooleanPref(appPreferences(), "SHOWN_AI_TUTORIAL", true)
        putBooleanPref(appPreferences(), "show_brush", true)
    }

    /**
     * Displays the auto AI tutorial.
     */
    fun showAutoAiTutorial() {
        // Unlike showBrushTutorial, this also makes the overlay root and animation visible, so it
        // is the step that brings the overlay on screen.
        tutorialBinding?.root?.visibility =
            android.view.View.VISIBLE
        tutorialBinding?.btnTutorialAction?.setText(R.string.common_next)  // Update button text to "Next"
        tutorialBinding?.tvGuideline?.setText(R.string.tutorial_prompt_select_autoai)  // Update title
        tutorialBinding?.groupTutorialBrush?.visibility = android.view.View.INVISIBLE
        tutorialBinding?.groupTutorialAutoAI?.visibility =
            android.view.View.VISIBLE  // Hide brush group, show autoai group
        tutorialBinding?.tutorialAnimation?.visibility = android.view.View.VISIBLE  // Update icon visibility
        tutorialBinding?.tutorialAnimation?.setAnimation(R.raw.autoai_anim)  // Set new icon
        tutorialBinding?.tutorialAnimation?.playAnimation()
    }

    /**
     * Displays the brush tutorial.
     */
    fun showBrushTutorial() {
        // Leaves the root and animation visibility as they are, so it relies on the overlay
        // already being visible from the auto AI step.
        Firebase.analytics.logEvent("TUTORIAL_VIEW_BRUSH_LAUNCH", Bundle())
        tutorialBinding?.btnTutorialAction?.setText(R.string.common_next)  // Update button text to "Next"
        tutorialBinding?.tvGuideline?.setText(R.string.tutorial_prompt_select_brush)  // Update title
        tutorialBinding?.groupTutorialBrush?.visibility = android.view.View.VISIBLE  // Show brush group
        tutorialBinding?.groupTutorialAutoAI?.visibility =
            android.view.View.INVISIBLE  // Hide autoai group
        tutorialBinding?.tutorialAnimation?.setAnimation(R.raw.brush_anim)  // Set new icon
        tutorialBinding?.tutorialAnimation?.playAnimation()
    }

    /**
     * Done and preview depend only on the view model's undo history, so brush strokes alone don't
     * enable them, while the undo button also counts the pad's stacks.
     */
    fun refreshState() {
        updateTutorialVisibility()
        updateUndoRedoButtons()
        binding.bottomBar.setButtonDoneEnabled(viewModel.editHistory.hasUndoHistory())
        binding.btnPreview.visibility = if (viewModel.editHistory.hasUndoHistory()) View.VISIBLE else View.GONE
    }

    /**
     * Updates the visibility of the remove button and shows the removal tutorial the first time it appears.
     */
    fun updateTutorialVisibility() {
        // The remove button is needed when something is marked: any selected id, any brush action
        // of kind BRUSH_PLUS or LASSO_PLUS, or an active wire or text mask.
        val selectionSize = binding.padView.getSelectedIds().size
        val isBrushPlus = (binding.padView.binding.vIxveLio.brushActions ?: emptyList()).any {
            it.kind == BrushMode.BRUSH_PLUS || it.kind ==
                    BrushMode.LASSO_PLUS
        }
        val isSelectionTextMaskActive = binding.padView.binding.vIxveLio.isWireMaskActive() ||
                binding.padView.binding.vIxveLio.isTextMaskActive()
        val hasImageChange = binding.padView.hasMoved
        val newVisibility = when {
            // Even with a selection, padView.hasMoved hides the button. For example, 2 selected
            // ids with hasMoved true gives false.
            selectionSize > 0 || isBrushPlus || isSelectionTextMaskActive -> !hasImageChange

            else -> false
        }
        // INVISIBLE rather than GONE keeps the button's layout space, so surrounding views don't
        // shift as it toggles.
        binding.removeButton.visibility =
            if (newVisibility)
                View.VISIBLE
            else
                View.INVISIBLE

        if (binding.removeButton.visibility == View.VISIBLE && !getBooleanPref(
                appPreferences(),
                "SHOWN_REMOVAL_TUTORIAL",
                false
            )
        ) {
            // When the suggestion message is due, the removal tooltip is skipped and marked as
            // shown, so it won't compete with that message later.
            if (viewModel.uiModelFlow.value.shouldShowSuggestionMessage)
                putBooleanPref(appPreferences(), "SHOWN_REMOVAL_TUTORIAL", true)
            else
                TooltipPopup.showTooltip(
                    anchor = binding.removeButtonTooltipAnchor,
                    type = TooltipType.REMOVAL,
                    position = Gravity.BOTTOM,
                    TooltipDismissAction(16)
                )
        }
    }

    /**
     * Updates the enable/disable states of the undo and redo buttons.
     */
    fun updateUndoRedoButtons() {
        // Undo is enabled if either the view model history or the pad's brush undo stack has
        // entries. Redo likewise combines the view model redo stack with the brush redo stack.
        binding.topAppBar.setUndoButtonEnabled(
            viewModel.editHistory.hasUndoHistory() || !binding.padView.brushState.undoStack.isEmpty()
        )
        binding.topAppBar.setRedoButtonEnabled(
            !viewModel.editHistory.redoStack.isEmpty() || !binding.padView.brushState.redoStack.isEmpty()
        )
    }

    override fun onBackPressed() {
        // Leaving with unsaved edits first asks for confirmation and logs the session id. Without
        // undo history the activity finishes directly.
        if (viewModel.editHistory.hasUndoHistory()) {
            val sessionId = this.sessionId
            Firebase.analytics.logEvent("POPUP_BACK_LAUNCH", bundleOf("session_id" to sessionId))
            showConfirmDialogWithDefaults(
                null, getString(

                    R.string.popup_back_body
                ),
                null,
                RemoveObjectCallback(this, 1),
                RemoveObjectCallback(this, 2)
            )
        } else finish()
    }

    init {
        // Registration happens in init so it takes place before the activity starts, as the
        // Activity Result API requires.
        registerForActivityResult(a1_2(2), ActivityResultHandler(14))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

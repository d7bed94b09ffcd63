package editor

import android.content.Intent
import android.net.Uri
import android.view.View
import app.editor.background.AssetsLoaded
import app.editor.background.EditorUiState
import app.editor.background.EditorViewModel
import app.editor.background.InitialUiState
import app.editor.background.OpenServiceEvent
import app.editor.background.RemoveObjectsJob
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.aiskin.AiSkinActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import strings.keys.IntentKeys
import kotlin.coroutines.Continuation

// The main editor's state observers and actions, written from their caller (MainEditorActivity):
// each observer collects one flow of the editor's view model while the screen is started and
// brings the views up to date; [completion] is the shrunk coroutine's continuation slot, unused.
// Where the first commit holds an observer's body as a collector of app.editor.background
// (MenuFlowCollector, TopAppBarCollector ...), the observer runs that collector.

/** The editor's photo tools fill the tools row. */
class FirstStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.editor.background.MenuFlowCollector(activity).run()
    }
}

/** The portrait tools fill the portrait row. */
class SecondStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.editor.background.WireFlowCollector(activity).run()
    }
}

/** The fetched LUT filters go into the editor state, grouped by category (updateLutItems). */
class ThirdStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.editor.background.StickerMenuCollector(activity).collect()
    }
}

/** Loaded sticker tabs are bound to the sticker menu (once; the menu ignores later bindings). */
class FourthStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.viewModel.uiState.value == InitialUiState) activity.viewModel.loadStickersIfNeeded()
        activity.viewModel.uiState.collectLatest {
            if (it is AssetsLoaded) activity.binding.menuView.getMenuSticker().bindTabs(it)
        }
    }
}

/**
 * The editor state: the preview shows the current image, the menus the chosen service, filter,
 * adjustments and template, and the pro banner shows while a locked pro filter is applied.
 */
class FifthStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = activity.binding
        if (binding.canvasView.originalImageUri == null) binding.canvasView.setOriginalImage(activity.viewModel.uri)
        // What the views show already, so a state change redraws only what changed.
        var shown: EditorUiState? = null
        activity.viewModel.editorStateFlow.collectLatest { state ->
            val before = shown
            shown = state
            // A tool the editor was opened for (or asked to open) starts once; onServiceClicked clears it.
            if (state.selectedService != null) activity.onServiceClicked(state.selectedService)
            if (before?.uri != state.uri) binding.canvasView.setPreviewImage(state.uri)
            binding.menuView.setSelectedService(state.service)
            binding.menuView.setReachLimit(state.isLimited)
            if (before?.filterTabs != state.filterTabs) {
                binding.menuView.getMenuFilter().setFilterTabs(state.filterTabs.filterIsInstance<LUTItem>())
            }
            binding.menuView.getMenuFilter().setSelectedFilter(state.filterState?.filterItem)
            // The adjust menu hands its list on to the preview (refreshPreviewItems), which also
            // draws the filter.
            if (before == null || before.adjustState != state.adjustState || before.filterState != state.filterState) {
                binding.menuView.getMenuAdjust().setAdjustState(state.adjustState)
            }
            binding.menuView.getMenuTemplate().setSelectedTemplate(state.template)
            binding.menuView.getMenuTemplate().setRevertButtonEnabled(state.template != null)
            binding.proPresetBanner.visibility = if (state.isPremiumLocked) View.VISIBLE else View.GONE
        }
    }
}

/** Undo and redo are enabled as the history allows. */
class SixthStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.editor.background.TopAppBarCollector(activity).collect()
    }
}

/** A saved image is announced in the top popup. */
class SeventhStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.editor.background.SaveDonePopupCollector(activity).collect()
    }
}

/**
 * The remove-text / remove-wire state: its loading message shows in the top popup, and the remove
 * button shows while the chosen text or wire removal has a scanned mask to remove.
 */
class EighthStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.editor.background.ObserveRemoveTextWires(activity).run()
    }
}

/** The assistant menu shows the suggestions, its selected tool group and whether the image is being analysed. */
class NinthStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.editor.background.AssistantUiCollector(activity).collect()
    }
}

/** The watermark shows unless it is off, removed, or the filter preview is open (as updatePreviewMode). */
class TenthStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.watermarkState.collect { enabled ->
            val hidden = !(enabled as Boolean) || activity.viewModel.editorStateFlow.value.isWatermarkRemoved() ||
                activity.binding.sliderPanel.visibility == View.VISIBLE
            activity.findViewById<View>(R.id.watermark_container)?.visibility = if (hidden) View.GONE else View.VISIBLE
        }
    }
}

/** The slider panel follows the applied filter's intensity. */
class EleventhStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.editorStateFlow.collectLatest { state ->
            val filterState = state.filterState ?: return@collectLatest
            activity.binding.sliderPanel.value = filterState.filterValue
        }
    }
}

/** Text scan results show in the top popup. */
class TwelfthStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.editor.background.ObserveTopMessages(activity).run()
    }
}

/** The top bar shows how many saves are left (the base view model's count). */
class ThirteenthStateObserver(
    private val activity: MainEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.countState.collect { activity.binding.topAppBar.setSaveCount(it as Int?) }
    }
}

/**
 * The editor's small actions (the shrunk merge's kinds as the editor uses them): 0 hides the top
 * popup, 1 is the screen's view model, 2 opens the premium screen for a pro preset, 3 drops the
 * pro preset, 5 reverts the image to the original, 6 saves the canvas (after the rewarded ad of
 * the service tier dialog, as TemplatePickerLambda).
 */
open class EditorAction(private val activity: MainEditorActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.popupController.setShown(false)
            1 -> activity.viewModel
            2 -> activity.startActivity(app.premium.PremiumPlanIntents.createIntent(activity, "pro_preset"))
            3 -> activity.viewModel.setFilter(null, 100f)
            5 -> {
                // Back to the photo as opened: no edits, no history.
                val viewModel = activity.viewModel
                viewModel.editorStateFlow.update { EditorUiState(viewModel.uri, isLimited = it.isLimited, filterTabs = it.filterTabs) }
                viewModel.historyStack.undoStack.clear()
                viewModel.historyStack.redoStack.clear()
                viewModel.updateUndoState()
                viewModel.clearTemplateState()
            }
            6 -> activity.viewModel.applyBitmap(activity.binding.canvasView.exportBitmap())
            else -> throw IllegalArgumentException("EditorAction kind $kind")
        }
    }
}

/** The remove button of the text and wire tools (kind 0) removes what the scan found. */
class EditorClickListener(private val activity: MainEditorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.lifecycleScope.launch { RemoveObjectsJob(activity.viewModel)() }
            else -> throw IllegalArgumentException("EditorClickListener kind $kind")
        }
    }
}

/**
 * The editor's one-off events: kind 0 takes the base view model's events (loading, errors) as the
 * base screen does (the two collectors share that channel); kind 1 the editor's own events, a tool
 * to open on the current image.
 */
class EditorEventCollector(private val activity: MainEditorActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> activity.handleEvent(event)
            1 -> if (event is OpenServiceEvent) openService(event)
            else -> throw IllegalArgumentException("EditorEventCollector kind $kind")
        }
    }

    private fun openService(event: OpenServiceEvent) {
        val screen = when (event.service) {
            "anime" -> AiArtActivity::class.java
            "hair_ai" -> AiHairActivity::class.java
            "ai_skin" -> AiSkinActivity::class.java
            "remove_background" -> RemoveBackgroundActivity::class.java
            "remove_object" -> RemoveObjectActivity::class.java
            else -> return
        }
        val intent = Intent(activity, screen)
            .putExtra(IntentKeys.PICKER_EXTRA_KEY, activity.isSampleImage)
            .putExtra("uri", event.uri)
        activity.layerEditorResult.launch(intent)
    }
}

/** A tool chosen in the menu opens on the image with the filter and adjustments applied. */
class ApplyServiceCoroutine(
    private val viewModel: EditorViewModel,
    private val service: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri: Uri = viewModel.resolveResultUri()
        viewModel.eventChannel.emit(OpenServiceEvent(service, uri))
    }
}

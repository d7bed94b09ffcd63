package app.editor.background

import android.view.View
import android.widget.TextView
import databinding.MainEditorBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle

// The main editor's names that its collectors (MenuFlowCollector, WireFlowCollector, TopAppBarCollector,
// SaveDonePopupCollector, AssistantUiCollector, StickerMenuCollector, ObserveRemoveTextWires,
// LifecycleGatedAction, OriginalImageRevealer,
// ObserveTopMessages, DelayedTextInserter, LoadedState) call things by: the editor's states under their
// other names, and the view updates each collector hands its state to.

/** The tools rows' flow collector (kind 0 the photo tools, else the portrait tools). */
typealias EnhanceManager = EditorMenuToolsAdapter

/** The editor's tool menu. */
val MainEditorBinding.editorMenuView get() = menuView

/** The remove-text / remove-wire state. */
val EditorViewModel.removeTextWireState get() = templateState

/** The top message: what the last text scan found. */
val EditorViewModel.topMessage get() = _scanStatus

/** The text input screen, opened as [MainEditorActivity.startTextInput] opens it. */
fun MainEditorActivity.Companion.openTextInput(activity: MainEditorActivity, text: String, textStyle: EditorTextStyle, tabPosition: Int) =
    MainEditorActivity.startTextInput(activity, text, textStyle, tabPosition)

/** The base of a screen's list states. */
abstract class ViewState

/** Undo and redo are enabled as the history allows. */
fun MainEditorActivity.updateTopAppBar(state: EditorToolState) {
    binding.topAppBar.setUndoButtonEnabled(state.undoEnabled)
    binding.topAppBar.setRedoButtonEnabled(state.redoEnabled)
}

/** A saved image is announced in the top popup. */
fun MainEditorActivity.showSaveDonePopupIfNeeded(state: SaveUiState) {
    if (state.saveResult == null || !state.showSaveDonePopup) return
    (popupController.value as TextView).setText(R.string.popup_saved_image_title)
    popupController.setShown(true)
}

/** The assistant menu shows its tool groups, the selected one, and whether the image is being analysed. */
suspend fun MainEditorActivity.updateAssistantUi(state: AssistantUiState) {
    val menu = binding.menuView.getMenuAssistant()
    // The spinning layout until the first suggestions come; then the list
    menu.setLoading(state.loadingMessage != null && state.toolGroups.isNullOrEmpty())
    menu.setToolGroups(state.toolGroups.orEmpty(), state.isAnalyzingImage)
    menu.setSelectedToolGroup(state.selectedToolGroup)
}

/** The fetched LUT filters go into the editor state, grouped by category (updateLutItems). */
fun MainEditorActivity.updateStickerMenuUi(luts: List<LUTItem>) {
    if (luts.isNotEmpty()) viewModel.updateLutItems(luts)
}

/**
 * The remove-text / remove-wire state: its loading message shows in the top popup, and the remove
 * button shows while the chosen text or wire removal has a scanned mask to remove.
 */
suspend fun MainEditorActivity.updateRemoveTextWireViews(state: RemoveTextWireUiState) {
    val messageRes = state.loadingMessageRes
    if (messageRes != null) {
        (popupController.value as TextView).setText(messageRes)
        popupController.setShown(true)
    } else if (state.hasError) {
        (popupController.value as TextView).setText(R.string.popup_error_unknown_title)
        popupController.setShown(true)
    }
    val eraseState = when (state.selectedService) {
        "remove_text" -> state.textEraseState
        "remove_wire" -> state.wireEraseState
        else -> null
    }
    binding.actionButton.visibility = if (eraseState is ScannedMask) View.VISIBLE else View.GONE
}

/** Text scan results show in the top popup. */
suspend fun MainEditorActivity.showTopMessage(status: TextScanStatus?) {
    if (status == null) return
    val messageRes = when (status) {
        TextScanStatus.NO_TEXT_DETECTED -> R.string.remove_text_no_text_message
        TextScanStatus.SUGGESTION_FOUND -> R.string.remove_text_suggestion_message
    }
    (popupController.value as TextView).setText(messageRes)
    popupController.setShown(true)
}

/** A message in the top popup. */
fun MainEditorActivity.showMessage(message: String) {
    (popupController.value as TextView).text = message
    popupController.setShown(true)
}

/** The editor's canvas. */
val MainEditorBinding.cxController get() = canvasView

/** The editor's view model. */
val MainEditorActivity.editorViewModel get() = viewModel

/** The photo the editor was opened on. */
fun EditorViewModel.getUri() = uri

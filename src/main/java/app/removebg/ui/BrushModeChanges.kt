package app.removebg.ui

import kotlinx.coroutines.flow.MutableStateFlow

/** The cut-out editor's brush mode (erase, restore), picked in its brush tabs. */
@Suppress("UNCHECKED_CAST")
fun RemoveBackgroundEditorViewModel.setBrushMode(mode: BrushMode) {
    val flow = state as MutableStateFlow<MainEditorUiModel>
    while (true) {
        val value = flow.value
        if (flow.compareAndSet(value, value.copy(brushMode = mode))) break
    }
}

/** The layer editor's cut-out brush mode, picked in its brush tabs. */
fun app.editor.ui2.EditorViewModel.onBrushModeChange(mode: BrushMode) = setMode(mode.ordinal)

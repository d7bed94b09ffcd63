package app.snapshot

import app.collage.CollageUiState
import app.collage.UndoRedoState

/**
 * The undoable part of the collage editor's state (PickerViewModel pushes one per change). Only
 * called once a template is selected.
 */
fun CollageUiState.toSnapshot(): UndoRedoState = UndoRedoState(
    selectedRatio = selectedRatio,
    selectedTemplate = selectedTemplate!!,
    borderWidth = borderWidth,
    cornerRadius = cornerRadius,
    background = background,
    filterState = filterState,
    adjustState = adjustState,
    transforms = transforms,
)

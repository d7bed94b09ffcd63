package app.editor.background

/**
 * The no-argument definition of the app module (kind 3 of the definition factory), declared next to the
 * editor's view model: the editor's history (AdjustItemModel), which that view model asks Koin for.
 */
typealias BackgroundEditState = AdjustItemModel

package app.norvitra

/** The editor view model the passport editor's providers name in this package (EditorViewModelProvider). */
typealias EditorViewModel = app.remove.viewmodel.EditorViewModel

package app.remove.viewmodel

/** The screen's view model, as the loading and error collectors ask for it. */
internal fun BaseActivity.getViewModel(): EditorViewModel = viewModel

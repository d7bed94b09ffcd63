package app.editor.background

import androidx.lifecycle.ViewModel

/**
 * Declared in the app module (kind 3 of the definition factory) and built with no arguments.
 * Written from its callers (the Koin definitions), which only construct it.
 */
class BackgroundEditState : ViewModel()

package app.remove.viewmodel

import ixvelio.app.remove.data.SaveCounter

/**
 * AppStartupJob's collector: each stored save counter read from the preferences store becomes
 * [viewModel]'s saveCounter (the daily free-use limit and SaveCounterUpdate read it there), and the main
 * editor is told of it.
 */
internal class UpdateSaveCounterCoroutine(private val viewModel: EditorViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.saveCounter = value as SaveCounter
        // the main editor checks its daily limit again on the counter it now holds (its EditorEventObserver)
        (viewModel as? app.editor.background.EditorViewModel)?.actionChannel?.tryEmit(Unit)
    }
}

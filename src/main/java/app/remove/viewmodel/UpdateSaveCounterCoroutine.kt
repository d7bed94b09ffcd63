package app.remove.viewmodel

import ixvelio.app.remove.data.SaveCounter

/**
 * AppStartupJob's collector: each stored save counter read from the preferences store becomes
 * [viewModel]'s saveCounter (the daily free-use limit and SaveCounterUpdate read it there).
 */
internal class UpdateSaveCounterCoroutine(private val viewModel: EditorViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.saveCounter = value as SaveCounter
    }
}

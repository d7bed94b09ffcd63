package app.editor.flow

import app.async.AppUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import media.DataStoreProvider

// The two preference flows RemoveObjectViewModel follows from its start (written from its init).

/** Keeps uiModelFlow.isProUser in step with the stored paid-plan flag. */
class InitialStateCollector(private val viewModel: RemoveObjectViewModel) {
    suspend fun run() {
        AppUtils.createPreferencesFlow().distinctUntilChanged().collectLatest { isPro ->
            viewModel.uiModelFlow.update { it.copy(isProUser = isPro) }
        }
    }
}

/** Keeps uiModelFlow.isVelvaVelEnabled in step with the stored setting (off until stored). */
class ActionStateCollector(private val viewModel: RemoveObjectViewModel) {
    suspend fun run() {
        DataStoreProvider.dataStore(viewModel.context).data
            .map { AppUtils.booleanOrFalse(it[AppUtils.velvaVelEnabledKey]) }
            .distinctUntilChanged()
            .collectLatest { enabled -> viewModel.uiModelFlow.update { it.copy(isVelvaVelEnabled = enabled) } }
    }
}

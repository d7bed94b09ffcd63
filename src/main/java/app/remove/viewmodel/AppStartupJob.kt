/*
 * Reads the data flow of the app context's data store, passes it through IndexedFlowMapper (index
 * 4) and SettingsFlow (index 1), and drops consecutive equal values.
 */
package app.remove.viewmodel

import app.async.IndexedFlowMapper
import prefs.AdContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import media.DataStoreProvider
import app.di2.SettingsFlow as FlowTransform

/**
 * Watches the stored settings and hands each distinct value to [viewModel].
 */
class AppStartupJob(
  private val viewModel: EditorViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope : CoroutineScope) {
    val data = DataStoreProvider.dataStore(AdContext.appContext()).data
    val mapped = IndexedFlowMapper(data , 4)
    val settings = FlowTransform(mapped , 1).distinctUntilChanged()

    // collectLatest cancels an UpdateSaveCounterCoroutine still running when a newer distinct
    // value arrives.
    settings.collectLatest(UpdateSaveCounterCoroutine(viewModel))
  }
}

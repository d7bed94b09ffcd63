package app.remove.viewmodel

import app.async.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class StatusCollectJob(private val viewModel: EditorViewModel) :
  suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    val localStateFlow = AppUtils.createPreferencesFlow().distinctUntilChanged()
    localStateFlow.collectLatest(WatermarkResetJob(viewModel))
  }

}

/*
 * Collects the preferences flow, skipping consecutive equal values, and runs a WatermarkResetJob
 * for each value; collectLatest cancels a job still running when a newer value arrives.
 */
package app.remove.viewmodel

import app.async.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class StatusCollectJob(private val viewModel: EditorViewModel) :
  suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    val localStateFlow = AppUtils.createPreferencesFlow().distinctUntilChanged()
    localStateFlow.collectLatest { v -> suspendCoroutineUninterceptedOrReturn<Any?> { c -> WatermarkResetJob(viewModel, null).invoke(v, c) } }
  }

}

package app.remove.viewmodel

import flows.FlowObservers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After 200ms: wires the watermark container click and binds the
 * watermark state to the container's visibility.
 */
class DelayedViewJob(private val host: BaseActivity) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope : CoroutineScope) {
    delay(200L)

    if (host.findWatermarkContainer() == null) return
    val container = host.findWatermarkContainer()
    if (container != null) {
      com.bumptech.glide.c_2.u(container , ViewActionLambda(host , 0))
    }
    FlowObservers.observe(host.viewModel.watermarkState , host ,
      ViewActionLambda(host , 1))
  }

}

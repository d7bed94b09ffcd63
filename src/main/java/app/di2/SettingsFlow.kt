/*
 * Implements a Flow whose collection path is picked by id: a MutableStateFlow source is routed
 * through the Size-producing collector, a generic flow through the JSON-to-SaveCounter collector,
 * and a builder block runs against a SafeCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.di2

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/** Shared flow implementation; [id] selects the upstream source and how it is collected. */
class SettingsFlow : Flow<Any?> {
  @JvmField val id: Int
  @JvmField val flow: Any

  constructor(flow: Flow<*>, id: Int) {
    this.id = id
    this.flow = flow
  }

  /**
   * Builder form; id 2 sends collection to the else branch.
   */
  constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
    id = 2
    flow = block
  }

  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (id) {
      0 -> (flow as kotlinx.coroutines.flow.MutableStateFlow<*>).collect(SettingsCollector(collector, 0))
      1 -> (flow as Flow<Any?>).collect(SettingsCollector(collector, 6))
      else -> {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
          (flow as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
          // Runs in finally so the intercepted continuation is released even when the block throws
          // or is cancelled.
          safeCollector.releaseIntercepted()
        }
      }
    }
  }
}

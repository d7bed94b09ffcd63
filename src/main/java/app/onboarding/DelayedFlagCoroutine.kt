/*
 * Sets the shared gate to true after delayMillis, unless cancelled first.
 */
package app.onboarding

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

public suspend fun delayedFlagCoroutine(gate: Ref.BooleanRef, delayMillis: Long) {
  delay(delayMillis)
  gate.element = true
}

/*
 * Drives a float scale state through a delayed two-stage animation and then shows content, or
 * jumps to the resting state when animation or messages are off.
 */
package app.onboarding

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

public suspend fun animationCoroutine(
  shouldAnimate: Boolean,
  showMessages: Boolean,
  scaleState: ParcelableSnapshotMutableFloatState,
  visibleState: MutableState<Boolean>,
) {
  if (!shouldAnimate || !showMessages) {
    scaleState.m(50f)
    visibleState.value = false
    return
  }
  delay(400L)
  // Swing from 100 down to 30, then settle at 50
  animate(100f, 30f, animationSpec = tween(durationMillis = 1000, easing = w.a0_2.a), block = ProgressUpdater(scaleState, 0))
  animate(30f, 50f, animationSpec = tween(durationMillis = 300, easing = w.a0_2.b), block = ProgressUpdater(scaleState, 1))
  // Reached only after both animate calls return, about 1700 ms in (400 + 1000 + 300);
  // cancellation before then leaves visibility unchanged.
  visibleState.value = true
}

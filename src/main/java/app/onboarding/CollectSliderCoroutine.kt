/*
 * Builds the drag, release and cancel callbacks over the shared offset and scrolling states and
 * runs DragGestureLoop inside coroutineScope, so this call suspends until that loop and its
 * children finish.
 */
package app.onboarding

import app.common.StateSetter
import b2.j0_2
import b2.j
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope

public suspend fun collectSliderCoroutine(
  pointerScope: j0_2,
  currentOffsetState: MutableState<Any?>,
  isUserScrollingState: MutableState<Any?>,
  onRelease: (Any?) -> Any?,
  sliderWidth: Float,
) {
  val onDrag = WalkthroughCallbacks(currentOffsetState, isUserScrollingState, 0)
  val onDragEnd = SliderReleaseHandler(onRelease, isUserScrollingState, currentOffsetState, sliderWidth)
  val onDragCancel = StateSetter(isUserScrollingState, 2)
  coroutineScope(DragGestureLoop(pointerScope, true, j.Main, onDrag, onDragEnd, onDragCancel, 0L, null))
}

/*
 * Runs a pointer gesture that claims a press once it moves past the touch slop. For each gesture
 * it waits for a first down of pointer type 3 or 4, then follows that pointer until it either
 * stays still past the long-press timeout, is released or consumed, or moves farther than the
 * slop. On a slop move, owner.onSlopExceeded decides whether to take the gesture. If it does,
 * every later event of that pointer is consumed until release. The owner supplies both the
 * pass-choice flag and the slop callback.
 */
package pager

import geometry.OffsetUtils
import gestures.awaitEachGesture
import pointer.ModelDialog
import pointer.ModelSelectionState
import pointer.PointerInputScope
import pointer.PointerType
import taps.awaitFirstDown

internal suspend fun CacheEvictionLauncher(value: PointerInputScope, owner: SwipeIndicatorView) {
    value.awaitEachGesture {
        val down = awaitFirstDown(true, ModelSelectionState.Initial)
        // Only pointer types 3 and 4 start this gesture.
        if (!PointerType.isSame(down.type, 3) && !PointerType.isSame(down.type, 4)) {
            return@awaitEachGesture
        }

        val anchorPosition = down.position

        // True when the down lies inside the node's bounds; boundsSize packs width in the high 32
        // bits and height in the low 32.
        val slopCheck =
            OffsetUtils.getX(anchorPosition) >= 0f
                    && OffsetUtils.getX(anchorPosition) < (node.boundsSize shr 32).toInt().toFloat()
                    && OffsetUtils.getY(anchorPosition) >= 0f
                    && OffsetUtils.getY(anchorPosition) < (node.boundsSize and 0xffffffffL).toInt()
                    .toFloat()


        // Events are read in the Main pass only when the owner does not prefer the Initial pass
        // and the down landed outside the bounds.
        val searchDirection =
            if (!owner.preferInitialPass && !slopCheck) ModelSelectionState.Main else ModelSelectionState.Initial


        var children = awaitPointerEvent(searchDirection)
        // Wait until the pressed pointer moves past the touch slop before the long-press timeout.
        while (true) {
            var nextChild =
                children.changes.firstOrNull {
                    !it.isConsumed() && ModelDialog.isSame(it.id, down.id) && it.pressed
                }

            // A missing change means the pointer was lifted or another handler consumed it, so the
            // gesture ends below.
            if (nextChild != null) {
                if (nextChild.uptimeMillis - down.uptimeMillis < viewConfiguration().longPressTimeoutMillis()) {
                    val distance = OffsetUtils.getDistance(OffsetUtils.minus(nextChild.position, down.position))
                    if (!(distance > viewConfiguration().touchSlop())) {
                        children = awaitPointerEvent(searchDirection)
                        continue
                    }
                } else {
                    // Held past the timeout without moving beyond slop, the press is given up.
                    nextChild = null
                }
            }

            // The change is consumed only when the callback accepts it; a false result abandons
            // the gesture.
            if (nextChild != null && owner.onSlopExceeded.invoke()) {
                nextChild.consume()
                break
            }
            return@awaitEachGesture
        }

        // Consume the rest of the pointer's events while it stays pressed.
        var deeper = awaitPointerEvent(ModelSelectionState.Initial)
        while (true) {
            val change = deeper.changes.firstOrNull {
                !it.isConsumed() && ModelDialog.isSame(it.id, down.id) && it.pressed
            } ?: return@awaitEachGesture
            change.consume()
            deeper = awaitPointerEvent(ModelSelectionState.Initial)
        }
    }
}

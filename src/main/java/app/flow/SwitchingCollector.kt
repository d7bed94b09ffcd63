// AbortFlowException is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.image.AppConfig
import app.remove.viewmodel.EditBackgroundUiState
import app.usage.UsageCounts
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One collector whose behavior is picked by kind; payload and downstream are cast to whatever that
 * branch needs, so a caller must pass the types that kind expects or emit throws
 * ClassCastException.
 */
class SwitchingCollector(
    val kind: Int,
    val payload: Any?,
    val downstream: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as Interaction
                val list = payload as ArrayList<Interaction>
                // An Unfocus removes the Focus it closes, so Focus A, Focus B, Unfocus A leaves
                // [B] and the state stays true; an Unfocus whose Focus is not in the list changes
                // nothing.
                if (event is FocusInteraction.Focus) {
                    list.add(event)
                } else if (event is FocusInteraction.Unfocus) {
                    list.remove(event.focus)
                }
                // The bare cast smart-casts downstream for the next line and throws at once if the
                // type is wrong.
                downstream as MutableState<Boolean>
                downstream.value = list.isNotEmpty()
            }
            1 -> {
                val counts = value as UsageCounts
                // The count is kept only when the configured limitUsageServices contains this
                // origin's service name; otherwise the sink receives null.
                var number: Number? = counts.countFor("editor_preview")
                if (number != null) {
                    val origin = downstream as EditBackgroundUiState
                    val limit = AppConfig.current().limitUsageServices?.contains(origin.serviceName())
                    // Comparing against true treats both a missing service list and a name not in
                    // it as unlimited.
                    if (limit != true) {
                        number = null
                    }
                }
                val sink = payload as FlowCollector<Int?>
                // toInt drops any fraction and the clamp turns negatives into 0, so 2.7 gives 2
                // and -3 gives 0, while null passes through unchanged.
                sink.emit(number?.toInt()?.coerceAtLeast(0))
            }
            2 -> {
                val event = value as Interaction
                // Enter, Focus and Press start an interaction; each ending event below passes
                // bag.c the start interaction it closes.
                val current: Boolean = event is HoverInteraction.Enter || event is FocusInteraction.Focus || event is PressInteraction.Press
                val bag = payload as t.z_2
                if (current) {
                    bag.a(event)
                } else if (event is HoverInteraction.Exit) {
                    bag.c(event.enter)
                } else if (event is FocusInteraction.Unfocus) {
                    bag.c(event.focus)
                } else if (event is PressInteraction.Release) {
                    bag.c(event.press)
                } else if (event is PressInteraction.Cancel) {
                    bag.c(event.press)
                }
                val items = bag.a
                val size = bag.b
                // Bit flags: 1 focused, 2 hovered, 4 pressed.
                var flags = 0
                // Flags are rebuilt from the first size items on every event rather than updated
                // step by step; several items of one kind set the same bit once, so a hovered and
                // pressed state gives 2 or 4 = 6.
                for (index in 0 until size) {
                    val element = items[index] as Interaction
                    if (element is HoverInteraction.Enter) {
                        flags = flags or 2
                    } else if (element is FocusInteraction.Focus) {
                        flags = flags or 1
                    } else if (element is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                val destination = downstream as j0.j1_2
                destination.a.m(flags)
            }
            3 -> {
                // Every failure of the forwarded emit, cancellation included, is stored in
                // downstream before it propagates.
                try {
                    val sink = payload as FlowCollector<Any?>
                    sink.emit(value)
                } catch (th: Throwable) {
                    // Remember the downstream failure before rethrowing it.
                    downstream as Ref.ObjectRef<Throwable>
                    downstream.element = th
                    throw th
                }
            }
            4 -> {
                val source = payload as suspend (Any?) -> Boolean
                // A value is forwarded only while the predicate holds; the first value that fails
                // is not forwarded and ends collection by throwing AbortFlowException owned by
                // this collector.
                if (source.invoke(value)) {
                    val destination = downstream as FlowCollector<Any?>
                    destination.emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            5 -> {
                val source = payload as suspend (Any?) -> Boolean
                // Values that fail the predicate are dropped; the first match is stored and
                // collection stops, and if nothing matches the stored element is left as it was.
                if (source.invoke(value)) {
                    downstream as Ref.ObjectRef<Any?>
                    downstream.element = value
                    throw AbortFlowException(this)
                }
            }
            6 -> {
                // Here the roles are swapped compared with kinds 4 and 5: downstream is the action
                // and payload the target, and the action runs first, so if it throws the value is
                // not forwarded.
                val source = downstream as suspend (Any?) -> Unit
                source.invoke(value)
                val destination = payload as FlowCollector<Any?>
                destination.emit(value)
            }
            7 -> {
                emitIndexed((value as Number).toInt())
            }
            8 -> {
                val target = value as Offset
                val destination = payload as Animatable<Offset, AnimationVector2D>
                // Only a change in y animates; current (0, 10) to target (5, 10) snaps even though
                // x differs, and an unspecified offset on either side also snaps.
                if (destination.value.isSpecified && target.isSpecified && destination.value.y != target.y) {
                    (downstream as CoroutineScope).launch {
                        destination.animateTo(target)
                    }
                } else {
                    destination.snapTo(target)
                }
            }
            9 -> {
                n7.b2_2.b(payload as n7.b2_2, downstream as n7.o0_2, value as n7.g0_2)
            }
            10 -> {
                val event = value as n7.a1_2
                val logger = n7.f0_2.b
                if (logger != null && logger.k(2)) {
                    logger.o(2, "Collected $event")
                }
                val destination = payload as n7.f_2
                // withContext suspends emit until the block finishes, so the next event is not
                // collected until this one has been handled.
                withContext(
                    destination.b,
                    n7.m2_2(event, destination, downstream as n7.l2_2, null) as suspend CoroutineScope.() -> Any?,
                )
            }
            11 -> {
                val event = value as Interaction
                val ripple = payload as s0.a_2
                if (event is PressInteraction.Press) {
                    var container = ripple.h
                    // The container is made on the first Press and kept in ripple.h, so later
                    // presses reuse it.
                    if (container == null) {
                        container = s0.a0_2.a(ripple.g)
                        ripple.h = container
                    }
                    val hostView = container.b(ripple)
                    val color = (ripple.e.value as p1.x_2).a
                    val alpha = (ripple.f.value as s0.h_2).d
                    hostView.b(event, ripple.c, ripple.k, ripple.l, color, alpha, ripple.m)
                    // The host view is stored so the matching Release or Cancel can reach it;
                    // those branches skip the call when nothing is stored.
                    ripple.i.value = hostView
                } else if (event is PressInteraction.Release) {
                    (ripple.i.value as s0.t_2?)?.d()
                } else if (event is PressInteraction.Cancel) {
                    (ripple.i.value as s0.t_2?)?.d()
                } else {
                    ripple.b.k(event, downstream as CoroutineScope)
                }
            }
            else -> {
                // This branch serves every kind not listed above, including negative ones.
                val event = value as Interaction
                val counter = payload as Ref.IntRef

                if (event is PressInteraction.Press) {
                    // The counter tracks presses not yet released or cancelled: Press, Press,
                    // Release leaves 1, which still counts as pressed; a Release with no Press can
                    // take it below zero, which reads as not pressed.
                    counter.element++
                } else if (event is PressInteraction.Release) {
                    counter.element--
                } else if (event is PressInteraction.Cancel) {
                    counter.element--
                }
                val source = counter.element > 0
                val destination = downstream as t0.q4_2
                // Writing and notifying happen only on a change, so the second Press (count 1 to
                // 2) does nothing.
                if (destination.p != source) {
                    destination.p = source
                    h2.g_2.g(destination)
                }
            }
        }
    }

    // Sends START once, the first time the count becomes positive.
    suspend fun emitIndexed(index: Int) {
        // Zero and negative values are ignored, and once the flag is set, later positive values
        // are ignored too.
        if (index > 0) {
            val delegateField = payload as Ref.BooleanRef
            if (!delegateField.element) {
                // The flag is set before emitting, so START is not sent again even if this emit
                // throws.
                delegateField.element = true
                val sink = downstream as FlowCollector<SharingCommand>
                sink.emit(SharingCommand.START)
            }
        }
    }
}

/*
 * A single one-argument function whose kind, fixed at construction, picks which of many unrelated
 * handlers runs, with first and second holding the values that handler captured. The handlers fall
 * into groups: effect bodies that return a handle; completion handlers taking a Throwable that
 * release a lock, a frame callback or a text-input session; placement lambdas for measured
 * children; key, pointer and menu handlers for text selection; and builders for navigation
 * options, paging load states, zoom updates and future completion. A caller must pair kind with
 * first and second of the types that branch casts to, or the call throws ClassCastException when
 * invoked, not when built.
 */
package androidx.compose.foundation.lazy.layout

import adjustment.SelectionAdjustment
import android.animation.ValueAnimator
import android.content.ClipDescription
import android.view.Choreographer
import android.view.InputDevice
import android.view.MotionEvent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.fragment.app.FragmentActivity
import async.Deferred
import async.Scope
import callbacks.Callback
import composition.EffectScope
import composition.StateValue
import connection.Connection
import entries.BackStackEntries
import errors.BranchException
import focus.FocusManager
import futures.Completer
import geometry.AbsolutePoint
import geometry.ScaledPoint
import gestures.SelectionGestures
import graphs.StartDestinations
import grid.GridItemSpan
import grid.GridMeasureHelper
import grid.SpanLayoutProvider
import hierarchy.DestinationHierarchy
import inputconnection.ConnectionWrapper
import androidx.compose.foundation.interaction.InteractionSource
import items.ItemMapper
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CancellationException
import keys.ComposeKeyEvent
import keys.KeyEvents
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import loadstate.LoadStateTracker
import matching.Match
import menu.MenuScope
import menu.MenuState
import androidx.compose.ui.Modifier
import mutex.LockWaiter
import mutex.Mutex
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import navigation.NavOptions
import navigation.NavOptionsBuilder
import navigation.Navigator
import androidx.compose.ui.node.LayoutNode
import paging.CombinedLoadStates
import paging.LoadState
import paging.LoadStates
import paging.LoadType
import androidx.compose.ui.layout.Placeable
import placement.PlacementScope
import platform.AndroidClipboard
import platform.ChoreographerClock
import platform.FrameCallback
import platform.FrameClock
import platform.PlatformKeyboardController
import platform.TextInputNode
import platform.TextInputSession
import pointer.PointerChange
import pointer.TouchFilter
import popup.PopupDisposer
import popup.PopupLayout
import popup.PopupPositionProvider
import ranges.TextRanges
import selection.MenuAction
import selection.SelectionManager
import tasks.Task
import textfield.HandleState
import textfield.InlineLayout
import textfield.MenuItem
import textfield.TextFieldState
import textfield.TextFieldSupport
import textinput.InputRequest
import units.Constraints
import units.IntOffset
import util.Ints
import zoom.UpdateBuilder
import zoom.ZoomUpdate

/** Branches the shrinker merged into f1_2 that no caller in the build uses (only kind 10, the list-item key, stays), moved here verbatim. */
class f1_2Merged(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type it expects before using it, so an argument of another type
     * throws ClassCastException rather than being ignored. Kinds with no branch of their own fall
     * to the final else.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Effect body: the key in second is removed from holder.c as soon as the effect runs,
            // not when it is disposed. An e1_2 built with kind 0 over the same holder and key is
            // returned to the effect scope.
            0 -> {
                p1 as EffectScope
                val holder = first as h1_2
                val keys = holder.c
                val key = second
                keys.remove(key)
                return e1_2(0, holder, key)
            }

            // Reached with an IOException: the task is completed while the connection's monitor is
            // held, so the completion cannot interleave with other code synchronized on that
            // connection. The exception itself is not inspected or rethrown.
            1 -> {
                p1 as IOException
                val connection = first as Connection
                val task = second as Task
                synchronized(connection) {
                    task.complete()
                }
                return Unit
            }

            // Only the first event of a gesture records a result: for actionMasked 0
            // (ACTION_DOWN), j1_2.b becomes 2 when the filter handled it and 3 when it did not.
            // Later events still reach the filter, but its Boolean answer is dropped.
            2 -> {
                val event = p1 as MotionEvent
                val actionMasked = event.actionMasked
                val filter = second as TouchFilter
                if (actionMasked == 0) {
                    val handled = filter.onTouchEvent.invoke(event) as Boolean
                    (first as j1_2).b = if (!handled) 3 else 2
                } else {
                    filter.onTouchEvent.invoke(event)
                }
                return Unit
            }

            // A result code of -1 (Activity.RESULT_OK) goes, with its data and the value of
            // h_2.Login.b(), to the handler that the login object's c() returns. Any other code
            // finishes the activity in second instead.
            3 -> {
                val result = p1 as ActivityResult
                val resultCode = result.resultCode
                if (resultCode == -1) {
                    (first as com.facebook.login.s_2).c()
                        .m(com.facebook.internal.h_2.Login.b(), resultCode, result.data)
                } else {
                    (second as FragmentActivity).finish()
                }
                return Unit
            }

            // Maps a list position to a value: the item at index p1 in second goes through the
            // mapper in first. An index outside the list throws IndexOutOfBoundsException; kinds 9
            // and 22 do the same lookup.
            4 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                return (first as ItemMapper).invoke(item)
            }

            // Builds the measure plan of grid line p1: one pair of item index and child
            // constraints for each span in the line's configuration, kept in span order.
            5 -> {
                val line = (p1 as Number).toInt()
                val configuration = (first as SpanLayoutProvider).lineConfiguration(line)
                val spans = configuration.c as List<*>
                val list = ArrayList<Pair<Int, Constraints>>(spans.size)
                val count = spans.size
                var index = configuration.b
                var start = 0
                // Items get consecutive indices from configuration.b while start advances by each
                // span. So a line with b = 6 and spans [1, 2] yields (6, childConstraints(0, 1))
                // and then (7, childConstraints(1, 2)).
                for (i in 0 until count) {
                    val span = (spans[i] as GridItemSpan).packedValue.toInt()
                    val constraints = (second as GridMeasureHelper).childConstraints(start, span)
                    list.add(Pair(index, Constraints(constraints)))
                    index++
                    start += span
                }
                return list
            }

            // Chains two callbacks on the same argument, first before second; if first throws,
            // second is not called.
            6 -> {
                (first as Function1<Any?, Any?>).invoke(p1)
                (second as Function1<Any?, Any?>).invoke(p1)
                return Unit
            }

            // p1.then(second) keeps p1's modifiers outside second's, and the combined chain
            // replaces the node's modifier through applyModifier.
            7 -> {
                val modifier = (p1 as Modifier).then(second as Modifier)
                (first as LayoutNode).applyModifier(modifier)
                return Unit
            }

            // Effect body: the new position provider is set and updatePosition is called at once,
            // so the popup moves in the same pass. The returned PopupDisposer is what the effect
            // scope keeps.
            8 -> {
                p1 as EffectScope
                val popup = first as PopupLayout
                popup.setPositionProvider(second as PopupPositionProvider)
                popup.updatePosition()
                return PopupDisposer()
            }

            9 -> {
                val index = (p1 as Number).toInt()
                val value = (second as List<*>)[index]
                return (first as ItemMapper).invoke(value)
            }


            // p1 only has to be a Scope and is otherwise unused. The session pairs the request in
            // first with a Callback of kind 29 that wraps the text input node.
            11 -> {
                p1 as Scope
                val node = second as TextInputNode
                val callback = Callback(node, 29)
                val request = first as InputRequest
                return TextInputSession(request, callback)
            }

            // Completion handler for the session, run with or without an error. Under session.lock
            // the session is marked disposed, each live connection's delegate is closed and
            // dropped, and the list is cleared. stopInput runs only after the lock is released.
            12 -> {
                p1 as Throwable?
                val session = first as TextInputSession
                synchronized(session.lock) {
                    session.disposed = true
                    val connections = session.connections
                    val size = connections.size
                    if (size > 0) {
                        val content = connections.content
                        var index = 0
                        // The size > 0 check keeps this do-while from reading content[0] of an
                        // empty list. References already collected yield null and are skipped.
                        do {
                            val wrapper = (content[index] as WeakReference<*>).get() as ConnectionWrapper?
                            if (wrapper != null) {
                                val delegate = wrapper.delegate
                                if (delegate != null) {
                                    wrapper.closeDelegate(delegate)
                                    wrapper.delegate = null
                                }
                            }
                        } while (++index < size)
                    }
                    session.connections.clear()
                }
                (second as TextInputNode).owner.inputService.stopInput()
                return Unit
            }

            // Whatever ended the wait, the callback leaves clock.callbacks while clock.lock is
            // held.
            13 -> {
                p1 as Throwable?
                val clock = first as FrameClock
                val callback = second as FrameCallback
                synchronized(clock.lock) {
                    clock.callbacks.remove(callback)
                }
                return Unit
            }

            // Completion handler: the frame callback is removed from the Choreographer regardless
            // of the Throwable, so a cancelled wait does not leave it registered.
            14 -> {
                p1 as Throwable?
                ((first as ChoreographerClock).choreographer as Choreographer)
                    .removeFrameCallback(second as FrameCallback)
                return Unit
            }

            // Returns true, consuming the key, only when the field is in the Selection handle
            // state, the key code is 4 and KeyEvents.type gives 1; the selection is then cleared
            // with deselect(null). Any other event returns false and passes on.
            15 -> {
                val keyEvent = (p1 as ComposeKeyEvent).nativeKeyEvent
                var handled = false
                if ((first as TextFieldState).handleState() == HandleState.Selection &&
                    keyEvent.keyCode == 4 &&
                    Ints.areEqual(KeyEvents.type(keyEvent), 1)
                ) {
                    (second as SelectionManager).deselect(null)
                    handled = true
                }
                return handled
            }

            // Places each placeable that g_2.f pairs from first with the layout's positions. A
            // non-null lambda supplies its IntOffset at placement time, and a null one places at
            // packed 0L, the origin. A null result places nothing.
            16 -> {
                val scope = p1 as PlacementScope
                val positions = (second as InlineLayout).positions
                val pairs = com.facebook.appevents.g_2.f(first as List<*>, positions)
                if (pairs != null) {
                    val size = pairs.size
                    for (i in 0 until size) {
                        val pair = pairs[i] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val offset = pair.second as Function0<*>?
                        PlacementScope.place(
                            scope, placeable,
                            if (offset != null) (offset.invoke() as IntOffset).packedValue else 0L
                        )
                    }
                }
                return Unit
            }

            // Only handled for events from a non-virtual device that supports D-pad input, whose
            // KeyEvents.type is 2 and whose source is not SOURCE_KEYBOARD. Key codes 19 to 22
            // return what the focus moves d(5), d(6), d(3) and d(4) report. Code 23 shows the
            // keyboard when a controller exists and counts as handled even without one. Other
            // codes return false.
            17 -> {
                val keyEvent = (p1 as ComposeKeyEvent).nativeKeyEvent
                val device = keyEvent.device
                var handled = false
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) &&
                    !device.isVirtual &&
                    Ints.areEqual(KeyEvents.type(keyEvent), 2) &&
                    keyEvent.source != InputDevice.SOURCE_KEYBOARD
                ) {
                    val upPressed = TextFieldSupport.isKeyCode(19, keyEvent)
                    val focusManager = first as FocusManager
                    if (upPressed) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).d(5)
                    } else if (TextFieldSupport.isKeyCode(20, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).d(6)
                    } else if (TextFieldSupport.isKeyCode(21, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).d(3)
                    } else if (TextFieldSupport.isKeyCode(22, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).d(4)
                    } else if (TextFieldSupport.isKeyCode(23, keyEvent)) {
                        val controller = (second as TextFieldState).keyboardController
                        if (controller != null) {
                            (controller as PlatformKeyboardController).show()
                        }
                        handled = true
                    }
                }
                return handled
            }

            // Effect body: returns an e1_2 of kind 3 that holds the state value and the
            // interaction source.
            18 -> {
                p1 as EffectScope
                val state = first as StateValue
                val source = second as InteractionSource
                return e1_2(3, state, source)
            }

            // Places the children with fixed offsets first, then those whose offset lambda is read
            // now; a null list is skipped. In Compose, placement order is also the default drawing
            // order, so deferred children draw above the fixed ones.
            19 -> {
                val scope = p1 as PlacementScope
                val placed = first as ArrayList<*>?
                if (placed != null) {
                    val size = placed.size
                    for (i in 0 until size) {
                        val pair = placed[i] as Pair<*, *>
                        PlacementScope.place(scope, pair.first as Placeable, (pair.second as IntOffset).packedValue)
                    }
                }
                val deferred = second as ArrayList<*>?
                if (deferred != null) {
                    val size = deferred.size
                    for (i in 0 until size) {
                        val pair = deferred[i] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val offset = pair.second as Function0<*>?
                        PlacementScope.place(
                            scope, placeable,
                            if (offset != null) (offset.invoke() as IntOffset).packedValue else 0L
                        )
                    }
                }
                return Unit
            }

            // Enter and exit animations are turned off for every destination. Only when the target
            // is a graph is its hierarchy searched for the current destination's parent. If that
            // parent is absent, the back stack is popped inclusively up to the start destination
            // of the controller's graph, so going to an unrelated graph clears back to that start.
            20 -> {
                val options = p1 as NavOptionsBuilder
                val anim = options.anim
                anim.enter = 0
                anim.exit = 0
                val destination = first as NavDestination
                if (destination is NavGraph) {
                    val controller = second as NavController
                    val iterator = DestinationHierarchy.of(destination).iterator()
                    var found = false
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item == controller.currentDestination()?.parent) {
                            found = true
                            break
                        }
                    }
                    // Pop up to the graph's start unless the hierarchy contains the current parent
                    if (!found) {
                        options.popUpToId = StartDestinations.find(controller.graph()).id
                        options.inclusive = true
                    }
                }
                return Unit
            }

            // Replays one back-stack entry through the navigator. A null destination, or a
            // navigator returning null, drops the entry with a null result. The same destination
            // keeps the entry as it is. A different destination gets a fresh entry with merged
            // arguments and the controller's context, lifecycle state and view model.
            21 -> {
                val entry = p1 as NavBackStackEntry
                var result: NavBackStackEntry? = null
                val destination = entry.destination
                if (destination != null) {
                    val args = entry.arguments()
                    val options = second as NavOptions?
                    val navigator = first as Navigator
                    val newDestination = navigator.navigate(destination, args, options)
                    if (newDestination != null) {
                        if (newDestination == destination) {
                            result = entry
                        } else {
                            val state = navigator.state()
                            val newArgs = newDestination.mergeArguments(entry.arguments())
                            val controller = state.controller
                            result = BackStackEntries.create(
                                controller.context, newDestination, newArgs,
                                controller.lifecycleState(), controller.viewModel
                            )
                        }
                    }
                }
                return result
            }

            22 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                return (first as ItemMapper).invoke(item)
            }

            // Collects the span of all matches: start is set only while it still holds -1, so it
            // keeps the first match's start, and end is overwritten each time with one past the
            // last index. Matches at 2..4 and 9..10 leave start 2 and end 11. Every match yields
            // an empty string.
            23 -> {
                val match = p1 as Match
                val start = first as Ref.IntRef
                if (start.element == -1) {
                    start.element = match.range().first
                }
                val end = match.range().last + 1
                (second as Ref.IntRef).element = end
                return ""
            }

            // Pointer drag: the selection moves to the pointer only when the manager is active,
            // its text is not empty and a layout result exists. The change is consumed only in
            // that case, so an unhandled drag still reaches other handlers.
            24 -> {
                val change = p1 as PointerChange
                val position = change.position
                val adjustment = second as SelectionAdjustment
                val gestures = first as SelectionGestures
                val manager = gestures.manager as SelectionManager
                var handled = false
                if (manager.isActive() && manager.value().annotatedString.text.length != 0) {
                    val state = manager.state
                    if (state != null && state.layoutResult() != null) {
                        gestures.updateSelection(manager.value(), position, false, adjustment)
                        handled = true
                    }
                }
                if (handled) {
                    change.consume()
                }
                return Unit
            }

            25 -> {
                val menu = p1 as MenuScope
                val manager = first as SelectionManager
                val collapsed = TextRanges.isCollapsed(manager.value().selection)
                val editable: ParcelableSnapshotMutableState<*> = manager.editable
                val cutEnabled = !collapsed && editable.value as Boolean
                val menuState = second as MenuState
                MenuScope.item(menu, MenuItem(1), cutEnabled, MenuAction(menuState, manager, 0))
                MenuScope.item(menu, MenuItem(2), !collapsed, MenuAction(menuState, manager, 1))
                var pasteEnabled = false
                if (editable.value as Boolean) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val description: ClipDescription? =
                            (clipboard as AndroidClipboard).clipboardManager.primaryClipDescription
                        pasteEnabled = description?.hasMimeType("text/*") ?: false
                    }
                }
                MenuScope.item(menu, MenuItem(3), pasteEnabled, MenuAction(menuState, manager, 2))
                val selectAllEnabled =
                    TextRanges.length(manager.value().selection) != manager.value().annotatedString.text.length
                MenuScope.item(menu, MenuItem(4), selectAllEnabled, MenuAction(menuState, manager, 3))
                return Unit
            }

            // A null CombinedLoadStates counts as IDLE for both source and mediator. The load
            // type's ordinal picks which of three copy calls marks one slot NOT_LOADING, and any
            // ordinal past 2 throws BranchException. The tracker in second then combines the old
            // states, the updated source and the mediator.
            26 -> {
                val states = p1 as CombinedLoadStates?
                val source = states?.source ?: LoadStates.IDLE
                val mediator = states?.mediator ?: LoadStates.IDLE
                val loadType = first as LoadType
                val notLoading = LoadState.NOT_LOADING
                val updated = when (loadType.ordinal) {
                    0 -> LoadStates.copy(source, notLoading, null, null, 6)
                    1 -> LoadStates.copy(source, null, notLoading, null, 5)
                    2 -> LoadStates.copy(source, null, null, notLoading, 3)
                    else -> throw BranchException(false, 20)
                }
                return LoadStateTracker.combine(second as LoadStateTracker, states, updated, mediator)
            }

            // Fills one zoom update frame from the animator. Zoom is read only when the requested
            // zoom is not NaN. Absolute and scaled pan exclude each other: setting one nulls the
            // other, turns overPan off and copies notify. The pivot fields are copied on every
            // frame, with or without a pan.
            27 -> {
                val builder = p1 as UpdateBuilder
                val update = first as ZoomUpdate
                val animator = second as ValueAnimator
                if (!update.zoom.isNaN()) {
                    builder.zoom = animator.getAnimatedValue("zoom") as Float
                    builder.overZoom = update.overZoom
                }
                val notify = update.notify
                if (update.pan != null) {
                    val x = animator.getAnimatedValue("panX") as Float
                    val y = animator.getAnimatedValue("panY") as Float
                    val pan = AbsolutePoint(x, y)
                    builder.scaledPan = null
                    builder.pan = pan
                    builder.overPan = false
                    builder.notify = notify
                } else if (update.scaledPan != null) {
                    val x = animator.getAnimatedValue("panX") as Float
                    val y = animator.getAnimatedValue("panY") as Float
                    builder.scaledPan = ScaledPoint(x, y)
                    builder.pan = null
                    builder.overPan = false
                    builder.notify = notify
                }
                builder.pivotX = update.pivotX
                builder.pivotY = update.pivotY
                builder.pivotRelative = update.pivotRelative
                return Unit
            }

            // Completion handler: whatever the cause, the mutex is unlocked for the owner that the
            // waiter recorded.
            28 -> {
                p1 as Throwable?
                val owner = (second as LockWaiter).owner
                (first as Mutex).unlock(owner)
                return Unit
            }

            else -> {
                // Completes the future from the finished job: a CancellationException cancels it,
                // another error fails it, and no error sets the deferred's completed value.
                // attemptedSetting is set in every case. tag, future and cancellationFuture are
                // cleared only when the delegate accepted the outcome, so a future completed
                // elsewhere keeps its references.
                val error = p1 as Throwable?
                val completer = first as Completer
                if (error != null) {
                    if (error is CancellationException) {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(error)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val value = (second as Deferred).completedValue()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
                return Unit
            }
        }
    }
}

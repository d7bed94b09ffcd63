/*
 * Packs many small callbacks into one Function1 whose invoke switches on caseId and reads the
 * three captured slots, primary, secondary and tertiary, as whatever types the chosen case
 * expects. Each case casts target and the slots directly, so a slot of the wrong type for its
 * caseId fails with a ClassCastException at call time. The cases cover observer removal, layout
 * placement, view and text drawing, text field updates, link styling, drag-and-drop hit search,
 * navigation bookkeeping, focus search, sheet settling, transform origin choice, annotation
 * matching and scroll consumption checks. The class keeps no state of its own beyond the slots,
 * and the two secondary constructors fix caseId to 2 and 12.
 */
package androidx.lifecycle

import anchored.AnchoredDragNode
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.fragment.app.Fragment
import androidx.fragment.app.LifecycleStateObserver
import animation.EnterExitState
import animation.EnterTransition
import animation.ExitTransition
import com.bumptech.glide.CancellationFactory
import com.facebook.appevents.SharedFunctions
import com.facebook.appevents.SizeFunctions
import coroutinecore.ContextScope
import coroutinecore.UndeliveredElements
import coroutines.CoroutineBuilders
import kotlinx.coroutines.Job
import draganddrop.DragAndDropNode
import dragbounds.DragBounds
import dragbounds.DragEvents
import dragevents.DragAndDropEvent
import drawscope.DrawScope
import drawscope.Fill
import editing.EditProcessor
import focusnodes.FocusTargetNode
import foundationlayout.OffsetPxNode
import fragmentnav.FragmentNavigator
import gestures.Orientation
import gestures.ScrollAnimation
import gestures.ScrollScopeHolder
import gestures.ScrollingLogic
import graphics.CanvasBridge
import graphics.ColorCompanion
import graphics.GraphicsCanvas
import graphics.Shadow
import graphics.TransformOrigin
import input.OffsetMapping
import input.TextFieldValue
import input.TextInputSession
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import layout.PlacementScope
import lazylayout.LazyItem
import kotlinx.coroutines.android.HandlerDispatcher
import material.SheetCompletionHandler
import material.SheetSettleBlock
import androidx.compose.material3.SheetState
import navcompose.ComposeNavigator
import navcompose.EntryDisposable
import navigation.BackStackEntry
import navmodel.NavArguments
import navmodel.NavNode
import node.DelegatableNodes
import androidx.compose.ui.node.LayoutNode
import node.TraversableNode
import node.TraversalDecision
import platform.ComposeView
import platform.DragAndDropListener
import routing.RouteResolver
import runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import runtime.ObservableState
import snapshots.SnapshotList
import style.TextDecoration
import style.UnspecifiedForeground
import support.UnexpectedStateException
import text.AnnotatedRange
import text.LinkAnnotation
import text.MultiParagraph
import text.SpanStyle
import text.TextRange
import textfield.LayoutResultProxy
import textfield.LegacyFieldState
import textfield.LinkInteractionState
import textfield.LinkScope
import textfield.StyleBuilderScope
import textfield.ValueChangeCallback
import viewinterop.ViewFactoryHolder

// One function object for several unrelated lambdas; caseId selects the body run by invoke.
class MultiActionFunction(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the placement case: the list goes to primary, the held-back item to secondary and the
     * state to tertiary; flag is not stored.
     */
    constructor(list: ArrayList<*>, item: LazyItem?, flag: Boolean, state: MutableState) : this(list, item, state, 2)

    /**
     * Builds the focus-search case from the node to skip, the owner whose root node is refused,
     * and the callback asked about every other node.
     */
    constructor(node: FocusTargetNode, owner: FocusOwnerImpl, onFound: Function1<Any?, Any?>) : this(node, owner, onFound, 12)

    // True when target is an annotation of the expected class whose listed members all return the expected values.
    fun annotationMatches(target: Any?): Boolean {
        // The target must be an annotation whose Java class is exactly the one held in primary.
        val ann = target as? Annotation
        if (ann?.annotationClass?.java != primary) return false
        // secondary lists the annotation member methods to check, and tertiary maps each member
        // name to its expected value; an empty list makes any annotation of the right class match.
        for (method in secondary as List<Method>) {
            val name = method.name
            val expected = (tertiary as Map<String, Any?>)[name]
            // Each member value is read reflectively from the target.
            val actual = method.invoke(target)
            // Arrays use contentEquals because == on arrays compares identity; for example two
            // separate IntArrays holding 1, 2 match here.
            val matches = when (expected) {
                is BooleanArray -> expected.contentEquals(actual as BooleanArray)
                is CharArray -> expected.contentEquals(actual as CharArray)
                is ByteArray -> expected.contentEquals(actual as ByteArray)
                is ShortArray -> expected.contentEquals(actual as ShortArray)
                is IntArray -> expected.contentEquals(actual as IntArray)
                is FloatArray -> expected.contentEquals(actual as FloatArray)
                is LongArray -> expected.contentEquals(actual as LongArray)
                is DoubleArray -> expected.contentEquals(actual as DoubleArray)
                is Array<*> -> expected.contentEquals(actual as Array<*>)
                else -> expected == actual
            }
            // The first mismatching member ends the scan with false.
            if (!matches) return false
        }
        return true
    }

    /**
     * Any caseId outside 0 to 17 runs the scroll check in the else branch.
     */
    override fun invoke(target: Any?): Any? = when (caseId) {
        0 -> {
            // The throwable is ignored; the observer in tertiary is removed from the lifecycle in
            // secondary, either by posting a LifecycleTask through the dispatcher in primary when
            // it needs a dispatch, or directly on the calling thread.
            val throwable = target as Throwable
            val sk = EmptyCoroutineContext
            val side1 = primary as HandlerDispatcher
            val needsDispatch = side1.isDispatchNeeded(sk)
            val observer = tertiary as LifecycleStateObserver
            val lifecycle = secondary as Lifecycle
            if (needsDispatch) {
                side1.dispatch(sk, LifecycleTask(lifecycle, observer, 0))
            } else {
                lifecycle.removeObserver(observer)
            }
            Unit
        }
        // Places the Placeable in tertiary at the offset the node in primary computes for the
        // MeasureScope in secondary.
        1 -> {
            val scope = target as PlacementScope
            val state = primary as OffsetPxNode
            // The IntOffset packs x into the high 32 bits and y into the low 32; for example a
            // packed value of (5 shl 32) or 7 places at x = 5, y = 7.
            val th = (state.offset.invoke(secondary as MeasureScope) as IntOffset).packedValue
            val isHorizontal = state.rtlAware
            val color = tertiary as Placeable
            // rtlAware selects placeRelative; otherwise the offset is used as given with default
            // layer settings.
            if (isHorizontal) {
                PlacementScope.placeRelative(scope, color, (th shr 32).toInt(), (th and 0xffffffffL).toInt())
            } else {
                PlacementScope.placeWithLayerDefaults(scope, color, (th shr 32).toInt(), (th and 0xffffffffL).toInt(), null, 12)
            }
            Unit
        }
        // Places every list item except the one in secondary, then places that item last so it is
        // placed after all the others; reading the MutableState afterwards records a read of it in
        // this placement block.
        2 -> {
            val scope = target as PlacementScope
            val nodes = primary as ArrayList<*>
            val count = nodes.size
            var i = 0
            val last = secondary as LazyItem?
            while (i < count) {
                val link = nodes[i] as LazyItem
                // Identity comparison skips the held item so it is not placed twice.
                if (link !== last) {
                    link.place(scope)
                }
                i++
            }
            // A null secondary means no item is held back and nothing extra is placed.
            last?.place(scope)
            (tertiary as MutableState).value
            Unit
        }
        // Draws the hosted Android view into the Compose canvas unless the view is GONE.
        3 -> {
            val drawScope = (target as DrawScope).drawContext().canvas()
            val viewHost = primary as ViewFactoryHolder
            if (viewHost.view.visibility != View.GONE) {
                viewHost.isDrawing = true
                val handler = (secondary as LayoutNode).owner
                // Nothing is drawn while the LayoutNode has no owner, but isDrawing is still set
                // and cleared.
                if (handler != null) {
                    val canvas: Canvas = CanvasBridge.nativeCanvas(drawScope)
                    handler.`getAndroidViewsHandler$ui_release`()
                    (tertiary as ViewFactoryHolder).draw(canvas)
                }
                viewHost.isDrawing = false
            }
            Unit
        }
        // Stores the full new value in secondary, mirrors its text in tertiary, and calls the
        // callback in primary only when the text changed.
        4 -> {
            val newValue = target as TextFieldValue
            val seed = secondary as MutableState
            seed.value = newValue
            val th = tertiary as MutableState
            val oldValue = th.value as String
            // For example, moving the cursor inside "abc" keeps the text "abc", so the callback is
            // skipped.
            val has = oldValue == newValue.annotatedString.text
            val text = newValue.annotatedString
            th.value = text.text
            if (!has) {
                (primary as Function1<Any?, Any?>).invoke(text.text)
            }
            Unit
        }
        // Draws a legacy text field: one highlight path, then the paragraphs, clipped to the
        // layout size when they overflow; nothing is drawn without a layout result.
        5 -> {
            val drawScope = target as DrawScope
            val slot = primary as LegacyFieldState
            val ratio: LayoutResultProxy? = slot.layoutResult()
            if (ratio != null) {
                val s = drawScope.drawContext().canvas()
                val cp = (slot.previewRange.value as TextRange).packedValue
                val end = (slot.deletionRange.value as TextRange).packedValue
                val paint = slot.highlightColor
                // Highlight priority: a non-collapsed preview range wins, then a non-collapsed
                // deletion range, then the current selection from secondary.
                val halfScroll = TextRange.isCollapsed(cp)
                val cur = tertiary as OffsetMapping
                val layout = ratio.layoutResult
                val input = layout.layoutInput
                val snap = slot.highlightPaint
                if (!halfScroll) {
                    snap.setColor(paint)
                    // Range ends are mapped from original to transformed offsets, because the path
                    // is taken from the layout using transformed offsets.
                    val fa = cur.originalToTransformed(TextRange.min(cp))
                    val da = cur.originalToTransformed(TextRange.max(cp))
                    // A range whose mapped start and end are equal draws no path.
                    val invalTerm = if (fa == da) 0 else 1
                    if (invalTerm != 0) {
                        s.drawPath(layout.pathForRange(fa, da), snap)
                    }
                } else if (!TextRange.isCollapsed(end)) {
                    // The deletion highlight uses the text style color, falling back to
                    // DEFAULT_COLOR in one case, with its alpha cut to a fifth; for example an
                    // alpha of 1.0 becomes 0.2.
                    var colorVal = input.style.color()
                    val color = ColorCompanion(colorVal)
                    val rray = if (colorVal == 16L) null else color
                    val arr = if (rray != null) rray.value else ColorCompanion.DEFAULT_COLOR
                    val hsv = ColorCompanion.alphaOf(arr)
                    val derived = ColorCompanion.copyWithAlpha(arr, hsv * 0.2f, 14)
                    snap.setColor(derived)
                    val fa = cur.originalToTransformed(TextRange.min(end))
                    val da = cur.originalToTransformed(TextRange.max(end))
                    val invalTerm = if (fa == da) 0 else 1
                    if (invalTerm != 0) {
                        s.drawPath(layout.pathForRange(fa, da), snap)
                    }
                } else {
                    // The selection uses the same highlight color as the preview range.
                    val w = (secondary as TextFieldValue).selection
                    if (!TextRange.isCollapsed(w)) {
                        snap.setColor(paint)
                        val fa = cur.originalToTransformed(TextRange.min(w))
                        val da = cur.originalToTransformed(TextRange.max(w))
                        val invalTerm = if (fa == da) 0 else 1
                        if (invalTerm != 0) {
                            s.drawPath(layout.pathForRange(fa, da), snap)
                        }
                    }
                }
                val th = layout.size
                val paragraphs = layout.multiParagraph
                // Clip to the layout size when the text overflows it and overflow is not mode 3.
                val clamp = ((th shr 32).toInt() < paragraphs.width || paragraphs.didExceedMaxLines ||
                        (th and 0xffffffffL).toInt() < paragraphs.height) &&
                        !SharedFunctions.overflowEquals(input.overflow, 3)
                if (clamp) {
                    // The clip rectangle runs from the origin to the layout width and height,
                    // unpacked from the high and low 32 bits of size.
                    val rect = SharedFunctions.rectOf(0L, SizeFunctions.packSize((th shr 32).toInt(), (th and 0xffffffffL).toInt()))
                    // save pairs with the restore in finally, so the clip is undone even if
                    // painting throws.
                    s.save()
                    GraphicsCanvas.clipRect(s, rect)
                }
                val opts: SpanStyle = input.style.spanStyle
                // A missing decoration, shadow or draw style falls back to NONE, NONE or Fill.
                val alpha = opts.textDecoration ?: TextDecoration.NONE
                val progress = opts.foreground
                val cf = opts.shadow ?: Shadow.NONE
                val tint = opts.drawStyle ?: Fill.INSTANCE
                try {
                    val bitmap = progress.brush()
                    val unspecified = UnspecifiedForeground.INSTANCE
                    // A brush foreground paints with the brush and its alpha, any other with its
                    // color; the unspecified foreground gets alpha 1 or DEFAULT_COLOR instead.
                    if (bitmap != null) {
                        MultiParagraph.paintWithBrush(paragraphs, s, bitmap, if (progress !== unspecified) progress.alpha() else 1f, cf, alpha, tint)
                    } else {
                        MultiParagraph.paintWithColor(paragraphs, s, if (progress !== unspecified) progress.color() else ColorCompanion.DEFAULT_COLOR, cf, alpha, tint)
                    }
                } finally {
                    if (clamp) {
                        s.restore()
                    }
                }
            }
            Unit
        }
        // Applies the edit commands to the EditProcessor, pushes the result to the input session
        // held in the Ref when there is one, then reports the result to the change callback.
        6 -> {
            val list = target as List<*>
            val start = tertiary as Ref.ObjectRef<*>
            // The session is read from the Ref on each call, so a session set or cleared later is
            // seen here.
            val session = start.element as TextInputSession?
            val computed = primary as EditProcessor
            val pass = computed.apply(list)
            session?.updateState(null, pass)
            val t0 = secondary as ValueChangeCallback
            t0.invoke(pass)
            Unit
        }
        // Builds the link style from interaction bits: the base style, then focused (bit 1),
        // hovered (bit 2) and pressed (bit 4), each merged over the previous so later states
        // override earlier ones. For example, a state of 6 merges base, then hovered, then
        // pressed.
        7 -> {
            val drawScope = target as StyleBuilderScope
            val layer = secondary as AnnotatedRange
            val outerL = layer.item as LinkAnnotation
            val outer = outerL.styles()
            val clipLevel: SpanStyle? = outer?.style
            val tool: ParcelableSnapshotMutableIntState = (tertiary as LinkInteractionState).state
            var scoped: SpanStyle? = if ((tool.intValue and 1) != 0) outerL.styles()?.focusedStyle else null
            val w = primary as LinkScope
            if (clipLevel != null) {
                scoped = clipLevel.merge(scoped)
            }
            var inner: SpanStyle? = if ((tool.intValue and 2) != 0) outerL.styles()?.hoveredStyle else null
            if (scoped != null) {
                inner = scoped.merge(inner)
            }
            var merged: SpanStyle? = null
            if ((tool.intValue and 4) != 0) {
                val bottom = outerL.styles()
                if (bottom != null) {
                    merged = bottom.pressedStyle
                }
            }
            if (inner != null) {
                merged = inner.merge(merged)
            }
            // No style is added when none applies, for example with no base style and a state of
            // 0.
            if (merged != null) {
                val sh = drawScope.builder
                val sh2 = layer.end
                // The merged style covers the annotated range from start to end in the builder.
                sh.addStyle(merged, layer.start, sh2)
            }
            Unit
        }
        // Drag-and-drop traversal visitor: nodes the manager is not interested in, or whose bounds
        // miss the event position, continue the search; the first node that passes is stored in
        // the Ref in primary and ends the traversal.
        8 -> {
            val node = target as TraversableNode
            val mine = node as DragAndDropNode
            val self = secondary as DragAndDropNode
            val controls = DelegatableNodes.requireOwner(self) as ComposeView
            val dragDrop = controls.dragAndDropManager as DragAndDropListener
            if (!dragDrop.interestedNodes.contains(mine)) return TraversalDecision.ContinueTraversal
            val x = tertiary as DragAndDropEvent
            val boundsTest = DragBounds.containsPosition(mine, DragEvents.positionOf(x))
            if (!boundsTest) return TraversalDecision.ContinueTraversal
            (primary as Ref.ObjectRef<Any?>).element = node
            TraversalDecision.CancelTraversal
        }
        // Adds the entry to the snapshot list and returns an EntryDisposable holding the
        // navigator, the entry and the list for the effect.
        9 -> {
            val classifier = target as DisposableEffectScope
            val first = secondary as BackStackEntry
            val list = primary as SnapshotList
            list.add(first)
            val pending = tertiary as ComposeNavigator
            EntryDisposable(pending, first, list)
        }
        10 -> {
            // The throwable is unused; the element in secondary goes to the handler in primary
            // with the context in tertiary through callUndeliveredElement.
            val throwable = target as Throwable
            val alternate = tertiary as CoroutineContext
            UndeliveredElements.callUndeliveredElement(primary as Function1<Any?, Any?>, secondary, alternate)
            Unit
        }
        // Runs when the fragment's view lifecycle owner changes: if an owner is present and the
        // fragment tag is not among the pending ops, an observer from the navigator factory for
        // the entry is added to the view lifecycle.
        11 -> {
            val tag = target as LifecycleOwner?
            val holder = primary as FragmentNavigator
            val cancelable = holder.pendingOps
            var exists = false
            val frag = secondary as Fragment
            for (el in cancelable) {
                // Pending ops are pairs whose first element is compared with the fragment tag; one
                // match is enough.
                if ((el as Pair<*, *>).first == frag.tag) {
                    exists = true
                    break
                }
            }
            // A null owner adds nothing.
            val needsAdd = tag != null && !exists
            if (needsAdd) {
                val srcLifecycle = frag.viewLifecycleOwner.lifecycle
                val state = srcLifecycle.currentState
                // A view lifecycle below CREATED, that is INITIALIZED or DESTROYED, gets no
                // observer.
                val tooEarly = state.compareTo(Lifecycle.State.CREATED) < 0
                if (!tooEarly) {
                    val argSink = tertiary as BackStackEntry
                    val invoker = holder.observerFactory.invoke(argSink) as LifecycleObserver
                    srcLifecycle.addObserver(invoker)
                }
            }
            Unit
        }
        12 -> {
            // Focus search callback: the starting node in primary gives false, reaching the
            // owner's root focus node throws, and any other node returns what the callback in
            // tertiary answers.
            val node = target as FocusTargetNode
            if (node != primary as FocusTargetNode) {
                val desired = secondary as FocusOwnerImpl
                if (node == desired.rootFocusNode) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                (tertiary as Function1<Any?, Any?>).invoke(node) as Boolean
            } else false
        }
        13 -> {
            // Returns the resolver's result for the node and the argument sets from secondary and
            // tertiary.
            val tag = target as NavNode
            val anchor = tertiary as NavArguments
            RouteResolver.resolve(primary as RouteResolver, tag, secondary as NavArguments, anchor)
        }
        14 -> {
            // Launches SheetSettleBlock for the given fraction in the scope in primary, and
            // attaches a completion handler built from the sheet state and the callback in
            // tertiary.
            val fraction = (target as Number).toFloat()
            val curve = secondary as SheetState
            val body = SheetSettleBlock(curve, fraction, null)
            val flow = primary as ContextScope
            CoroutineBuilders.launch(flow, null, null, body, 3)
                .invokeOnCompletion(SheetCompletionHandler(curve, tertiary as Function0<*>, 1))
            Unit
        }
        15 -> {
            // Places an anchored drag node's content along its orientation: during lookahead at
            // the anchor of the target value, otherwise at the current offset.
            val scope = target as PlacementScope
            val z = (primary as MeasureScope).isLookahead()
            val ctx = secondary as AnchoredDragNode
            val magnitude = if (z) {
                ctx.state.anchors().positionOf((ctx.state.targetValue as ObservableState).value)
            } else {
                ctx.state.requireOffset()
            }
            val orient = ctx.orientation
            // For example, a horizontal node at offset 12.6 is placed at x = 13, y = 0; the cross
            // axis is always 0.
            val cx = if (orient == Orientation.Horizontal) magnitude else 0f
            val cy = if (orient == Orientation.Vertical) magnitude else 0f
            val sx = cx.roundToInt()
            val sy = cy.roundToInt()
            PlacementScope.place(scope, tertiary as Placeable, sx, sy)
            Unit
        }
        16 -> {
            // Ordinal 0 prefers the enter scale origin, then the exit one; 2 prefers the exit
            // origin, then the enter one; 1 uses primary; any other ordinal throws.
            val axis = (target as EnterExitState).ordinal
            var origin: TransformOrigin? = null
            val pair = secondary as EnterTransition
            val corner = tertiary as ExitTransition
            if (axis != 0) {
                if (axis != 1) {
                    if (axis != 2) {
                        throw UnexpectedStateException(false, 20)
                    }
                    val a = corner.data.scale?.transformOrigin
                    origin = a ?: pair.data.scale?.transformOrigin
                } else {
                    origin = primary as TransformOrigin?
                }
            } else {
                val a = pair.data.scale?.transformOrigin
                origin = a ?: corner.data.scale?.transformOrigin
            }
            // A null origin becomes CENTER, and the chosen packed value is wrapped in a new
            // TransformOrigin.
            val raw = if (origin != null) origin.packedValue else TransformOrigin.CENTER
            TransformOrigin(raw)
        }
        // Returns the Boolean from annotationMatches.
        17 -> annotationMatches(target)
        else -> {
            // Scroll step: the animated delta is turned into an offset, scrolled, and what was
            // consumed is turned back; consuming less than requested cancels the job in secondary.
            val factor = (target as Number).toFloat()
            val owner = primary as ScrollAnimation
            // sign flips the delta for the negative direction and is applied again afterwards, so
            // factor and signed2 share one sign convention.
            val sign = if (owner.positiveDirection) 1.0f else -1.0f
            val signed = sign * factor
            val shaper = owner.scrollingLogic
            val mag = shaper.reverseIfNeeded(shaper.toOffset(signed))
            val hold = (tertiary as ScrollScopeHolder).logic
            val kept = ScrollingLogic.performScroll(hold, hold.scrollScope, mag, 1)
            val shaped2 = shaper.offsetToFloat(shaper.reverseIfNeeded(kept))
            val signed2 = shaped2 * sign
            // Compares magnitudes: for example a request of 10 with only 4 consumed gives 4 < 10
            // and cancels the job.
            if (Math.abs(signed2) < Math.abs(factor)) {
                val msg = "Scroll animation cancelled because scroll was not consumed (" + signed2 + " < " + factor + ")"
                (secondary as Job).cancel(CancellationFactory.create(msg, null))
            }
            Unit
        }
    }
}

/*
 * Packs eleven unrelated zero-argument actions into one Function0 class that picks a branch by an
 * integer kind and casts its three untyped captured values to whatever that branch expects. A
 * caller builds an instance with the values one branch needs and invokes it later. Instances share
 * no state and keep nothing between calls. The branches cover lazy list item providers,
 * bring-into-view bounds, lookahead child placement, link opening, Java member resolution,
 * built-ins loading, bottom sheet hide and expand, sticky headers, certificate chains and viewport
 * scroll requests.
 */
package app.compose.render

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.recyclerview.widget.c2_2
import androidx.recyclerview.widget.v1_2
import builtins.BuiltInsLoader
import collection.ObjectVector
import collection.VectorList
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import constants.InitializerValue
import coroutines.CoroutineBuilders
import descriptors.OwnerDescriptor
import geometry.Bounds
import javaload.LoaderComponents
import javaload.ResolverScope
import javamodel.JavaPackage
import javamodel.JavaProperty
import lazyitems.ItemContent
import links.ClickTarget
import links.LinkRange
import links.LinkTarget
import links.UrlTarget
import members.MemberDescriptor
import node.Coordinator
import node.LayoutDelegate
import node.LookaheadPass
import node.MeasuredOwner
import node.TreeNode
import pinning.PinChecker
import platform.UriOpener
import relocation.ViewRequesterNode
import runtime.DerivedValue
import runtime.StateHolder
import scroll.PendingRequest
import scroll.ScrollSpec
import scroll.ScrollTarget
import scroll.ViewportNode
import sheet.ExpandSheetBlock
import sheet.HideCompletion
import sheet.HideSheetBlock
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import strings.TextJoin
import tasks.TaskScope
import textlinks.LinkHandler
import unit.PackedSize
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.NoSuchElementException

/**
 * f1, f2 and f3 are cast inside each branch. A value of the wrong type for the chosen kind
 * therefore fails with ClassCastException when the instance is invoked, not when it is built. Any
 * kind outside 0 to 10 runs the viewport branch.
 */
class DispatchLambda(val f1: Any, val f2: Any, val f3: Any, val kind: Int) : Function0<Any?> {

    /**
     * Fixes kind at 2 so the node, coordinator and bounds provider land in f1, f2 and f3 for the
     * bring-into-view branch.
     */
    constructor(node: ViewRequesterNode, coordinator: Coordinator, boundsProvider: () -> Any?) : this(node, coordinator, boundsProvider, 2)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The derived value is read at call time, not at construction.
            val intervals = (f1 as DerivedValue).value as ListIntervalContent
            val listState = f2 as ListState
            // The key map is built from the list state's nearest range and the intervals. The new
            // provider gets it together with the item scope in f3.
            val keyMap = j1_2(listState.scrollPosition.nearestRange.value, intervals)
            ListItemProvider(
                listState,
                intervals,
                f3 as ItemScope,
                keyMap
            )
        }

        // Both state holders are unwrapped at call time. f3 is invoked and its Number result is
        // truncated to Int.
        1 -> ItemContent(
            (f1 as StateHolder).value as (Any?, Any?, Any?, Any?) -> Any?,
            (f2 as StateHolder).value as (Any?) -> Any?,
            ((f3 as () -> Any?).invoke() as Number).toInt()
        )
        2 -> {
            val coordinator = f2 as Coordinator
            val boundsProvider = f3 as () -> Any?
            val node = f1 as ViewRequesterNode
            // When the node yields no local bounds, the branch returns null instead of failing.
            val bounds = ViewRequesterNode.localBounds(node, coordinator, boundsProvider)
            val moved: Bounds?
            if (bounds != null) {
                val responder = node.responder
                // A packed viewport size equal to 0 is rejected with the message below before any
                // offset is computed.
                if (PackedSize.areEqual(responder.viewportSize, 0L)) {
                    throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // flipping both sign bits negates the packed offset
                moved = bounds.translate(
                    responder.offsetToBring(bounds, responder.viewportSize) xor 0x8000000080000000uL.toLong()
                )
            } else {
                moved = null
            }
            moved
        }

        3 ->{
            // Placement runs in a fixed order: mark every child as unplaced, place the children,
            // then detach the ones still marked.
            val pass = (f1 as LookaheadPass)
            val delegate = pass.layoutDelegate
            // Placement order restarts at 0 for this pass.
            delegate.childPlaceOrder = 0
            val children = delegate.node.childVector()
            val childCount = children.size
            if (childCount > 0) {
                val array = children.content
                var n = 0
                do {
                    val child = (array[n] as TreeNode).layoutDelegate.lookaheadPass!!
                    // Saves the old order, then sets MAX_VALUE as a marker. A child whose order is
                    // still MAX_VALUE after placeChildren counts as not placed in this pass, as
                    // checked further down.
                    child.previousPlaceOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    // Only state 2 changes, to 3; other states are left as they are.
                    if (child.placeState == 2) child.placeState = 3
                    n++
                } while (n < childCount)
            }
            val currentDelegate = pass.layoutDelegate
            val currentChildren = currentDelegate.node.childVector()
            val currentCount = currentChildren.size
            if (currentCount > 0) {
                val array2 = currentChildren.content
                var n = 0
                do {
                    val child = (array2[n] as TreeNode).layoutDelegate.lookaheadPass!!
                    // This is cleared before placement so that afterwards it reflects use during
                    // this pass only.
                    child.alignmentState.usedDuringLayout = false
                    n++
                } while (n < currentCount)
            }
            // When the inner coordinator has a lookahead, its placingForAlignment flag is copied
            // to each child coordinator's lookahead before placement. It is reset to false
            // afterwards, so the flag is set only while children are placed.
            val owner = pass.innerCoordinator().lookahead
            val parentDelegate = (f3 as LayoutDelegate)
            if (owner != null) {
                val booleanValue = owner.placingForAlignment
                val list = parentDelegate.node.childList() as VectorList
                var n = 0
                val listSize = list.vector.size
                while (n < listSize){
                    ((list.get(n) as TreeNode).nodeChain.coordinator as Coordinator).lookaheadOrNull()?.placingForAlignment = booleanValue
                    n++
                }
            }
            (f2 as MeasuredOwner).measureResult().placeChildren()
            // The lookahead is read again here instead of reusing owner.
            if (pass.innerCoordinator().lookahead != null){
                val list = parentDelegate.node.childList() as VectorList
                var n = 0
                val listSize = list.vector.size
                while (n < listSize){
                    ((list.get(n) as TreeNode).nodeChain.coordinator as Coordinator).lookaheadOrNull()?.placingForAlignment = false
                    n++
                }
            }
            val layoutNode = currentDelegate.node
            val detachCheck = layoutNode.childVector()
            val detachCount = detachCheck.size
            if (detachCount > 0) {
                val array3 = detachCheck.content
                var n = 0
                do {
                    val child = (array3[n] as TreeNode).layoutDelegate.lookaheadPass!!
                    val previous = child.previousPlaceOrder
                    val current = child.placeOrder
                    // Example: a child whose previous order was 2 and which was not placed now has
                    // MAX_VALUE. Since 2 differs from MAX_VALUE, onDetached runs. A child that
                    // already had MAX_VALUE last pass and is again unplaced has equal values, so
                    // it is not detached again.
                    if (previous != current && current == Int.MAX_VALUE) child.onDetached()
                    n++
                } while (n < detachCount)
            }

            val alignmentCheck = layoutNode.childVector()
            val alignmentCount = alignmentCheck.size
            if (alignmentCount > 0) {
                val array4 = alignmentCheck.content
                var n = 0
                do {
                    val child = (array4[n] as TreeNode).layoutDelegate.lookaheadPass!!
                    val alignment = child.alignmentState
                    // Keeps this pass's usage, because the next pass clears usedDuringLayout
                    // before placing.
                    alignment.previousUsedDuringLayout = alignment.usedDuringLayout
                    n++
                } while (n < alignmentCount)
            }
            Unit
        }

        4 -> {
            // Only URL targets are opened here.
            val link = (f2 as LinkRange).item as LinkTarget
            val opener = f3 as UriOpener
            f1 as LinkHandler
            if (link is UrlTarget) {
                try {
                    val str = link.url
                    try {
                        // The URL is opened with ACTION_VIEW through the opener's context.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(str))
                        opener.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // A missing handler is rethrown as IllegalArgumentException. The outer
                        // catch swallows it, along with any other IllegalArgumentException from
                        // parsing or launching, so a link that cannot be opened has no visible
                        // effect.
                        throw IllegalArgumentException(TextJoin.suffixed('.', "Can't open ", str), e)
                    }
                } catch (ignored: IllegalArgumentException) {
                }
            } else if (link is ClickTarget) {
            }
            Unit
        }

        5 -> {
            val operator = f1 as ResolverScope
            // The !! throws NullPointerException when the owner resolves to null.
            val fqNameOrNull = operator.resolve(operator.context.owner as OwnerDescriptor)!!

            // The propagator receives the resolved name, the member in f2 and the return type of
            // the property in f3. Its result is cast to InitializerValue and throws if it is
            // anything else.
            val parts = (operator.context.components as LoaderComponents).propagator.propagate(
                fqNameOrNull,
                f2 as MemberDescriptor,
                (f3 as JavaProperty).returnType
            )
            parts as InitializerValue
        }

        6 -> {
            val moduleDescriptor = f1 as BuiltInsLoader
            // Settings come from the loader components of the package scope in f3. The stream in
            // f2 is passed to the loader unchanged.
            val sources = (f3 as JavaPackage).scope.components as LoaderComponents
            val source = sources.settings
            moduleDescriptor.load(f2 as ByteArrayInputStream, source)
        }

        7 -> {
            val sheetState = f1 as SheetState
            // The hide starts only if the anchored state confirms a change to Hidden. Otherwise
            // nothing is launched and Unit is returned.
            if (sheetState.anchoredState.confirmValueChange(SheetValue.Hidden) as Boolean){
                // The hide block runs in the task scope from f2. HideCompletion, holding the sheet
                // state and the callback from f3, is attached to run when that job ends.
                val hideBlock = HideSheetBlock(sheetState, null)
                val booleanValue = f2 as TaskScope
                val delta = f3 as () -> Any?
                CoroutineBuilders.launch(booleanValue, null, null, hideBlock, 3).onCompletion(HideCompletion(sheetState, delta, 0))
            }
            Unit
        }

        8 -> {
            if ((f1 as SheetState).anchoredState.confirmValueChange(SheetValue.Expanded) as Boolean){
                // The expand block targets the sheet state held in f3.
                val expand = f3 as SheetState
                val expandBlock = ExpandSheetBlock(expand, null)
                val coroutineScope = f2 as TaskScope
                CoroutineBuilders.launch(coroutineScope, null, null, expandBlock, 3)
            }
            // Returns true whether or not the expand was confirmed and launched.
            true
        }

        9 -> {
            val stickyLayoutManager = f1 as StickyHeaderLinearLayoutManager
            val linearHeader = f2 as v1_2
            val extra = f3 as c2_2
            // Passes the manager, the header and the value in f3 to the manager's static helper
            // and discards the result.
            StickyHeaderLinearLayoutManager.l(stickyLayoutManager, linearHeader, extra)
            Unit
        }

        10 -> {
            val trustRootIndex = f1 as PinChecker
            val cleaner = trustRootIndex.chainCleaner
            val certificates = f2 as List<Certificate>

            // When a chain cleaner is present, it receives the certificates and the string in f3;
            // otherwise the list is used unchanged. Each entry is then cast to X509Certificate, so
            // a certificate of another type throws ClassCastException.
            val currentCertificates = (if (cleaner != null) cleaner.f(certificates, f3 as String) else certificates) as Iterable<*>
            currentCertificates.map { it as X509Certificate }
        }
        else -> {
            // Pending requests are resumed from the end of the vector while their bounds are null
            // or visible, and the loop stops at the first one that is not visible. Example: with
            // requests A, B, C where C is visible and B is not, C is removed and resumed, then B
            // stops the loop and A stays pending.
            val viewport = f1 as ViewportNode

            while ((viewport.requests.value as ObjectVector).isNotEmpty()) {
                val mutableList = viewport.requests.value as ObjectVector
                if (mutableList.isEmpty()) throw NoSuchElementException("MutableVector is empty.")
                val lastBounds = (mutableList.content[mutableList.size - 1] as PendingRequest).bounds.invoke() as Bounds?
                if (lastBounds != null && !viewport.isVisible(lastBounds, viewport.viewportSize)) break
                (mutableList.removeAt(mutableList.size - 1) as PendingRequest).continuation.resumeWith(Result.success(Unit))
            }
            // Focus tracking is turned off once the focused bounds are visible. Null focused
            // bounds leave it on.
            if (viewport.trackFocus) {
                val focused = viewport.focusedBounds()
                if (focused != null && viewport.isVisible(focused, viewport.viewportSize)) viewport.trackFocus = false
            }
            // The delta is computed after the pending requests are handled and is written to the
            // target in f2.
            val delta = ViewportNode.scrollDelta(viewport, f3 as ScrollSpec)
            (f2 as ScrollTarget).value = delta
            Unit
        }
    }

}

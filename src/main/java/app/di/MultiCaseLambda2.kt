/*
 * Bundles thirteen unrelated two-argument actions in one function object, chosen by caseIndex, and
 * each action casts captured to the type it needs. The cases cover a dependency factory that
 * returns an Application, alignment offsets packed into a LongResult, snapshot change handlers,
 * layer read observation, composed-modifier folding, composable bodies, a flow context check and a
 * transition exit test. Two of the snapshot handlers scan SetWrapper sets directly through their
 * packed metadata groups and fall back to plain iteration for other sets. A captured value or an
 * argument of the wrong type fails with ClassCastException at its cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.di

import android.app.Application
import animation.ExitAnimation
import animation.TransitionState
import channels.SetEmitter
import collections.ArrayUtils
import collections.ListUtils
import composed.ComposedModifiers
import coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import coroutines.JobKey
import flow.CheckedCollector
import graphics.ReadScope
import helpers.ComposerHelpers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import lambdas.ContentLambda
import layers.ObserverHandle
import layout.Arrangements
import layout.ColumnPolicies
import app.ui.layout.ColumnScope
import node.ComposeNodeKeys
import androidx.compose.ui.node.LayoutNode
import node.NodeCallbacks
import node.NodeUtils
import observers.SnapshotWriteLambda
import parameter.Parameters
import platform.OwnerView
import platform.Render
import androidx.compose.runtime.Composer
import runtime.Recomposer
import runtime.RecomposerPhase
import runtime.RuntimeHelpers
import scatter.SetWrapper
import scope.Scope
import scoping.ScopedCoroutine
import snapshots.ChangeObserver
import snapshots.Observation
import snapshots.ObservationScope
import androidx.compose.ui.Alignment
import ui.Alignments
import ui.ComposedModifier
import ui.Element
import ui.HorizontalAlignment
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import ui.VerticalAlignment
import unit.LongHolder
import unit.LongResult
import androidx.compose.ui.layout.MeasureScope

class MultiCaseLambda2(val captured: Any?, val caseIndex: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Numeric arguments arrive boxed and are narrowed with toInt, so any Number subtype is
     * accepted.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> applicationInstance(p1 as Scope, p2 as Parameters)
        1 -> verticalOffset(p1 as LongHolder, p2 as MeasureScope)
        2 -> alignedOffset(p1 as LongHolder, p2 as MeasureScope)
        3 -> horizontalOffset(p1 as LongHolder, p2 as MeasureScope)
        4 -> addChanges(p1 as Set<*>, p2 as ObservationScope)
        5 -> observeLayerDraw(p1 as ReadScope, p2 as ObserverHandle)
        6 -> materializeElement(p1 as Modifier, p2 as Element)
        7 -> renderContent(p1 as Composer, (p2 as Number).toInt())
        8 -> checkContextElement((p1 as Number).toInt(), p2 as CoroutineContext.Element)
        9 -> columnContent(p1 as Composer, (p2 as Number).toInt())
        10 -> isExitFinished(p1 as TransitionState, p2 as TransitionState)
        11 -> recordApplied(p1 as Set<*>, p2 as ObservationScope)
        else -> notifyIfChanged(p1 as Set<*>, p2 as ObservationScope)
    }

    /**
     * Both arguments are ignored, and a null captured value is returned as null.
     */
    private fun applicationInstance(
        scope: Scope,
        parameters: Parameters
    ): Application? = captured as Application?

    private fun verticalOffset(
        size: LongHolder,
        layoutDirection: MeasureScope
    ): LongResult = LongResult(
        com.bumptech.glide.c_2.c(0, (captured as VerticalAlignment).align(0, (size.value and 0xffffffffL).toInt()))
    )

    private fun alignedOffset(
        size: LongHolder,
        layoutDirection: MeasureScope
    ): LongResult = LongResult((captured as Alignment).align(0L, size.value, layoutDirection))

    /**
     * The width is taken from the high 32 bits of size.value, while verticalOffset uses the low 32
     * bits. For example, 0x0000006400000032 gives a width of 100 here and a height of 50 there;
     * the aligned x is then paired with a y of 0.
     */
    private fun horizontalOffset(
        size: LongHolder,
        layoutDirection: MeasureScope
    ): LongResult = LongResult(
        com.bumptech.glide.c_2.c((captured as HorizontalAlignment).align(0, (size.value shr 32).toInt(), layoutDirection), 0)
    )

    private fun addChanges(applied: Set<*>, snapshot: ObservationScope) {
        // The outer loop rebuilds the merged value whenever another thread has swapped in a
        // different pending value between the read and the swap.
        while (true) {
            val observer = captured as ChangeObserver
            val pendingChanges = observer.pendingChanges
            val old = pendingChanges.get()
            // With nothing pending, the applied set is stored as it is. A pending single set
            // becomes a two-element list of that set and the new one. A pending list is extended,
            // and any other pending value is rejected.
            val changes: Collection<*> = when (old) {
                null -> applied
                is Set<*> -> ArrayUtils.asList(arrayOf(old, applied)) as Collection<*>
                is List<*> -> ListUtils.plus(com.facebook.internal.o0_2.Z(applied) as Iterable<*>, old)
                else -> RuntimeHelpers.fail("Unexpected notification")
            }
            // Retry the swap while no other thread has replaced the pending value.
            do {
                if (pendingChanges.compareAndSet(old, changes)) {
                    // The change executor is invoked only when drainChanges reports true after a
                    // successful swap.
                    if (ChangeObserver.drainChanges(observer)) {
                        (observer.onChangedExecutor as Function1<Any?, Any?>).invoke(androidx.lifecycle.h1_2(observer, 8))
                    }
                    return
                }
            } while (pendingChanges.get() === old)
        }
    }

    /**
     * While the owner is detached, the node is only flagged pending and no reads are observed.
     * Once it is attached, reads are tracked through the owner's snapshot observer and the flag is
     * cleared.
     */
    private fun observeLayerDraw(scope: ReadScope, handle: ObserverHandle) {
        val node = captured as LayoutNode
        if (node.owner.isAttached()) {
            val snapshotObserver = (NodeUtils.requireOwner(node.owner) as OwnerView).snapshotObserver
            snapshotObserver.observeReads(node, NodeCallbacks.onReadChanged, SnapshotWriteLambda(node, scope, handle, 1))
            node.isPending = false
        } else {
            node.isPending = true
        }
    }

    /**
     * Used as a fold step. Plain elements are appended to the accumulated modifier unchanged. A
     * ComposedModifier has its factory run with the captured composer, and the result is
     * materialized in turn before it is appended, so the original order is kept.
     */
    private fun materializeElement(other: Modifier, element: Element): Modifier {
        var resolvedIt: Modifier = element
        if (element is ComposedModifier) {
            val producer = element.factory as (Modifier, Composer, Int) -> Modifier
            val composer = captured as Composer
            resolvedIt = ComposedModifiers.materializeNested(producer.invoke(ModifierCompanion, composer, 0), composer)
        }
        return other.then(resolvedIt)
    }

    private fun renderContent(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped. For example, changed 2 while skipping skips, and changed 3 renders.
        if ((changed and 3) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else (captured as Render).render(0, composer)
    }

    /**
     * Used as a fold step over an emission context. Each element that matches the collector's
     * context adds 1 to count. A non-Job element that differs from the collector's element returns
     * Int.MIN_VALUE, so the total can no longer equal a matching count.
     */
    private fun checkContextElement(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = (captured as CheckedCollector).collectContext[key]
        if (key === JobKey) {
            val collectJob = collectElement as Job?
            var emissionParent: Job? = null
            var job = element as Job?
            // Walk up past scoped coroutines until the collector's job or another job is reached.
            while (job != null) {
                // The walk stops at the collector's own job or at the first ancestor that is not a
                // ScopedCoroutine. If it runs out of parents, emissionParent stays null, and that
                // passes only when the collector has no job.
                if (job === collectJob || job !is ScopedCoroutine) {
                    emissionParent = job
                    break
                }
                job = job.parent
            }
            if (emissionParent !== collectJob) {
                throw IllegalStateException(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                        emissionParent + ", expected child of " + collectJob +
                        ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // A Job key counts only when the collector's context actually holds a job.
            return if (collectJob != null) count + 1 else count
        }
        return if (element !== collectElement) Int.MIN_VALUE else count + 1
    }

    private fun columnContent(composer: Composer, changed: Int) {
        // Uses the same skip test as renderContent; otherwise it emits a column layout node with
        // top arrangement and start alignment, then runs the captured content inside it.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(modifier, composer)
            val nodeFactory = ComposeNodeKeys.nodeFactory
            // The steps must follow in this order: start the reusable node, create it while
            // inserting or reuse the existing one, set the measure policy, locals, key hash and
            // modifier, run the content, and end the node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.set(measurePolicy, ComposeNodeKeys.setMeasurePolicy, composer)
            RuntimeHelpers.set(localMap, ComposeNodeKeys.setLocals, composer)
            val setKeyHash = ComposeNodeKeys.setCompositeKeyHash
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids a redundant update on recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            RuntimeHelpers.set(materialized, ComposeNodeKeys.setModifier, composer)
            (captured as ContentLambda).invoke(ColumnScope, composer, 6)
            composer.end(true)
        }
    }

    /**
     * This is true only when both states are PostExit and the exit animation has not yet
     * completed.
     */
    private fun isExitFinished(v1: TransitionState, v2: TransitionState): Boolean =
        v1 == TransitionState.PostExit && v2 == TransitionState.PostExit && !(captured as ExitAnimation).state.isComplete

    private fun recordApplied(changed: Set<*>, it: ObservationScope) {
        // The continuation is taken while the lock is held but resumed after it is released.
        var continuation: Any? = null
        val recomposer = captured as Recomposer
        synchronized(recomposer.lock) {
            // Changes are recorded only when the recomposer phase is at least Idle; in earlier
            // phases the set is dropped and nothing is resumed.
            if ((recomposer.stateFlow.value as RecomposerPhase) >= RecomposerPhase.Idle) {
                val invalidScopes = recomposer.pending
                if (changed is SetWrapper<*>) {
                    val store = changed.set
                    val elements = store.elements
                    val metadata = store.metadata
                    val lastIndex = metadata.size - 2
                    // Walk the packed metadata groups and visit every occupied slot.
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every group except the last has 8 slots to scan. At i ==
                                // lastIndex, (i - lastIndex).inv() is -1, whose top bit shifted
                                // down gives 1, so count is 7. For any earlier group the value is
                                // non-negative, so count stays 8.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A control byte below 128 marks an occupied slot, and element
                                    // index i * 8 + j holds its value.
                                    if ((slot and 0xffL) < 128L) {
                                        val value = elements[(i shl 3) + j]
                                        // An Observation is queued only when it matches 1, and
                                        // every other value is queued unconditionally.
                                        if (value !is Observation || value.matches(1)) {
                                            invalidScopes.add(value)
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                // A count below 8 means the last group was just scanned.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else {
                    for (value in changed) {
                        if (value is Observation && !value.matches(1)) {
                            continue
                        }
                        invalidScopes.add(value)
                    }
                }
                // Any waiting continuation is taken only after new work has been queued, so the
                // recomposer wakes with pending scopes.
                continuation = recomposer.takeContinuation()
            }
        }
        // A null continuation means nothing was waiting, or the phase check failed.
        if (continuation != null) {
            (continuation as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
        }
    }

    private fun notifyIfChanged(changed: Set<*>, it: ObservationScope) {
        // The whole set is emitted at most once, at the first value that is not an Observation or
        // that matches 4.
        if (changed is SetWrapper<*>) {
            val store = changed.set
            val elements = store.elements
            val metadata = store.metadata
            val lastIndex = metadata.size - 2
            // Walk the packed metadata groups and stop at the first relevant occupied slot.
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                val value = elements[(i shl 3) + j]
                                if (value !is Observation || value.matches(4)) {
                                    (captured as SetEmitter).emit(changed)
                                    return
                                }
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            // A SetWrapper with no qualifying slot returns here without emitting.
            return
        }
        // Sets of other kinds use the same test through plain iteration.
        if (changed.any {
                it !is Observation || it.matches(4)
            }) (captured as SetEmitter).emit(changed)
    }
}

/*
 * Suspend lambda that, when invoked with a coroutine scope, calls withContext on the immediate
 * main dispatcher with an EmptyState built from the owner's lifecycle, the CREATED minimum state
 * and the block, and finishes once that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import blocks.CreatedBlock
import coroutinecore.MainDispatcherHolder
import coroutines.AppDispatchers
import coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.android.HandlerDispatcher

class RepeatOnCreatedLambda(
    @JvmField val owner: DefaultPreferencesLambda,
    @JvmField val state: CreatedBlock,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the first run, 1 once withContext has been started.
     */
    @JvmField
    var label = 0

    /**
     * Each call makes a fresh instance sharing owner and block, so label starts at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RepeatOnCreatedLambda(owner, state, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RepeatOnCreatedLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * On resume with label 1, a failure from withContext is rethrown by getOrThrow; any other
     * label throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val owner = this.owner
                // label is set before the call so that a suspension resumes into the second
                // branch.
                label = 1
                val minState = Lifecycle.State.CREATED
                val state = this.state
                val dispatcher = AppDispatchers.defaultDispatcher
                // Runs the block on the immediate main dispatcher once the lifecycle is at least CREATED.
                val ctx = (MainDispatcherHolder.dispatcher as HandlerDispatcher).immediate
                val dispatched = EmptyState(owner.lifecycle, minState, state, null)
                if (CoroutineBuilders.withContext(ctx, dispatched, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}

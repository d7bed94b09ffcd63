package app.onboarding

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/*
 * The walkthrough pager's coroutine blocks as its Java callers build them (constructor with a
 * trailing continuation, launched through coroutines.CoroutineBuilders): each runs one pager move.
 * Written from their callers, WalkthroughBackClick and WalkthroughLaunchAction.
 */

/** Back: PagerScrollCoroutine (one page back, or [onFinished] on the first page). */
class PagerScrollCoroutine(
    private val pagerState: PagerState,
    private val onFinished: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { PagerScrollCoroutine(pagerState, onFinished) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Forward: one page on, or [onComplete] on the last page. */
class PagerFinishLambda(
    private val pagerState: PagerState,
    private val onComplete: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            if (pagerState.currentPage < pagerState.pageCount - 1) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            } else {
                onComplete.invoke()
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** The first page's button: to the second page. */
class PagerScrollToSecondPage(
    private val pagerState: PagerState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { pagerState.animateScrollToPage(1) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** The second page's button: to the third (last) page. */
class PagerScrollToThirdPage(
    private val pagerState: PagerState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { pagerState.animateScrollToPage(2) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

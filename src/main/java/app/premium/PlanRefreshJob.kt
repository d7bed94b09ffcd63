package app.premium

import x.h1_2

class PlanRefreshJob(private val viewModel: d0.c0_2) {
    // Repeats the scroll animation for as long as the coroutine runs.
    suspend fun run() {
        // Never exits on its own; only cancelling the coroutine ends the loop.
        while (true) {
            val progressRef = kotlin.jvm.internal.y_2()
            val purchaseRefreshEvent = h1_2.PreventUserInput
            val animator = ProgressAnimator(progressRef)
            // A fresh progressRef and animator per pass, so no progress carries over between runs.
            viewModel.c(purchaseRefreshEvent) { animator.run(this) }
        }
    }
}

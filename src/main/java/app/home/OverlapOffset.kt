/*
 * Computes the horizontal pixel offset of an indicator that slides across a 30 dp area minus 8 dp,
 * one step per page, interpolated by the pager's scroll fraction; itemCount must be positive
 * because the modulo runs before the single-item guard.
 */
package app.home

import d3.Density
import d3.IntOffset
import f0.PagerController

class OverlapOffset(val pagerState: PagerController, val itemCount: Int) :
    (Density) -> IntOffset {
    override fun invoke(p1: Density): IntOffset {
        val currentPage = pagerState.currentPage() % itemCount
        val offsetFraction = pagerState.scrollPosition.offsetFraction.floatValue()

        // Example at density 2 with four items: width 60, padding 16, step (60-16)/3≈14.67; on
        // page 2 with fraction 0.5, x = 0.5*14.67 + 2*14.67 ≈ 36.67, truncated to 36.
        val overlapAreaSize = 30f
        val width = p1.toPx(overlapAreaSize)
        val startPadding = p1.toPx(8f)

        // Move across the free space step by step, following the pager's scroll
        val x: Int = if (itemCount <= 1) 0 else ((width - startPadding) / (itemCount - 1)).let {
            (offsetFraction * it + currentPage * it).toInt()
        }
        return IntOffset(com.bumptech.glide.c_2.c(x, 0))
    }

}

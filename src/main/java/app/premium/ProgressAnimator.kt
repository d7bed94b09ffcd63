/*
 * Runs uo.s_2.i from 0f to 24f with a 500 ms spec eased by w.a0_2.c. It uses an
 * EditorActionHandler over progressRef and the receiver as the block.
 */
package app.premium

import app.collage.EditorActionHandler

class ProgressAnimator(
    private val progressRef: kotlin.jvm.internal.y_2,
) {
    suspend fun run(receiver: z.a1_2) {
        val animation = w.d_2.g(
            durationMillis = 500,
            easing = w.a0_2.c
        )
        val block = EditorActionHandler(3, progressRef, receiver)
        uo.s_2.i(from = 0f, to = 24f, animationSpec = animation, block = block)
    }
}

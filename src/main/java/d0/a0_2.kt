package d0

import w.d_2

// Springs the state's animated value back to zero
suspend fun a0_2(owner: c0_2) {
    val animatable = owner.w_3
    val targetValue = 0f
    val animationSpec = d_2.f(400f, 0.5f, 1)
    uo.s_2.l(animatable, targetValue, animationSpec, true)
}

package app.ui.screen

import androidx.compose.foundation.layout.d_2
import app.ui.layout.b0_2
import app.ui.layout.k_2
import app.ui.layout.y_2
import ec.f_2
import p1.x_2
import ixvelio.app.remove.R
import w.l1_2

class LoadingDialogContent : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val columnScope2 = p1 as b0_2
        val composer2 = p2 as w0.o_2
        val value = (p3 as Number).toInt()
        if (value and 17 != 16 || !composer2.x()) {
            val modifier = d_2.a(i1.l_2.a, 133, 102)
            val horizontalAlignment = i1.b_2.n
            val measurePolicy = y_2.a(k_2.e, horizontalAlignment, composer2, 54)
            val compositeKeyHash = composer2.P
            val compositionContext = composer2.m()
            val composedModifier = fj.m_2.t(modifier, composer2)
            val constructor = h2.k_2.b
            composer2.V()
            if (composer2.O) {
                composer2.l(constructor)
            } else {
                composer2.e0()
            }
            w0.p_2.U(measurePolicy, h2.k_2.f, composer2)
            w0.p_2.U(compositionContext, h2.k_2.e, composer2)
            val setter = h2.k_2.g
            if (composer2.O || !(composer2.G() == compositeKeyHash)) {
                q5.e_2.p(compositeKeyHash, composer2, compositeKeyHash, setter)
            }
            w0.p_2.U(composedModifier, h2.k_2.d, composer2)
            // Spinner icon rotated by an endlessly repeating animation
            val dTransitionInfiniteRepeatable =
                uo.l_2.n("loading_dialog", composer2, 0)
            val TweenSpec = w.a0_2.c
            val rotation = uo.l_2.c(
                dTransitionInfiniteRepeatable,
                (360.0f),
                w.d_2.e(
                    6,
                    0L,
                    l1_2(
                        (1000),
                        0,
                        TweenSpec
                    )
                ),
                "loading_dialog",
                composer2,
                29112,
                0
            )
            val painterW = fj.m_2.w(
                R.drawable.ic_spinner,
                composer2,
                0
            )
            t0.z0_2.a(
                painterW,
                null,
                f_2.E0(i1.l_2.a, (rotation.d.value as Number).toFloat()),
                x_2.h,
                composer2,
                3120,
                0
            )
            composer2.R(71853629)
            composer2.p(false)
            composer2.p(true)
        } else {
            composer2.L()
        }
        return Unit
    }
}

package app.norvitra.ui

import actions.CountryClickAction
import countrypicker.CountryPicker
import kotlin.jvm.internal.Lambda

class NorviTraCountryList(
    val countries: ArrayList<String>,
    val onCountryClick: Function1<String, Unit>,
    val selected: String,
    val isVisible: w0.w0_2,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ) {
        val lazyItemScope = scopeArg as androidx.compose.foundation.lazy.a_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as w0.o_2
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        if ((changed and 0x6) == 0) {
            dirty = (if (composer.f(lazyItemScope)) 0x4 else 0x2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 0x20 else 0x10
        }
        if ((dirty and 0x93) != 146 || !composer.x()) {
            val item = countries[index]
            composer.R(-1411299737)
            // Column node holding the country row and a divider below it
            val modifier = i1.l_2.a
            val measurePolicy = c0.y_2.a(c0.k_2.c, i1.b_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = fj.m_2.t(modifier, composer)
            val nodeFactory = h2.k_2.b
            composer.V()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.e0()
            }
            w0.p_2.U(measurePolicy, h2.k_2.f, composer)
            w0.p_2.U(localMap, h2.k_2.e, composer)
            val setKeyHash = h2.k_2.g
            if (composer.O || composer.G() != keyHash) {
                q5.e_2.p(keyHash, composer, keyHash, setKeyHash)
            }
            w0.p_2.U(materialized, h2.k_2.d, composer)
            val itemModifier = androidx.compose.foundation.layout.c_2.i(
                androidx.compose.foundation.layout.d_2.a,
                0.0f,
                4f,
                1
            )
            composer.R(-1485781084)
            val itemChanged = composer.f(item)
            val callback = onCountryClick
            val invalid = itemChanged or composer.f(callback)
            var rememberedValue = composer.G()
            if (invalid || rememberedValue === w0.l_2.a) {
                rememberedValue = CountryClickAction(item, callback, isVisible)
                composer.b0(rememberedValue)
            }
            val onClick = rememberedValue as () -> Unit
            composer.p(false)
            CountryPicker.CountryItem(
                androidx.compose.foundation.a_2.e(itemModifier, false, null, onClick, 7),
                item,
                selected == item,
                composer,
                0
            )
            t0.d1_2.b(null, 0.0f, p1.x_2.b(p1.x_2.b, 0.08f, 14), composer, 384, 3)
            composer.p(true)
            composer.p(false)
        } else {
            composer.L()
        }
    }
}

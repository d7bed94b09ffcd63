package app.picker.ui

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.media.AssetType
import app.media.SnapAsset
import app.ui.theme.ThemeColors

class PickerItemGridContent(
    @JvmField val items: List<Any>,
    @JvmField val onItemClick: (SnapAsset) -> Unit
) : (androidx.compose.foundation.lazy.a_2, Int, w0.o_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: w0.o_2,
        changed: Int
    ) {
        var dirty = changed
        if ((changed and 0x30) == 0) {
            dirty = changed or (if (composer.d(index)) 32 else 16)
        }
        if ((dirty and 0x91) == 144 && composer.x()) {
            composer.L()
        } else {
            val modifier = i1.l_2.a
            val boxModifier = androidx.compose.foundation.layout.d_2.i(modifier, 56f)
            val measurePolicy = c0.r_2.e(i1.b_2.a, false)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = fj.m_2.t(boxModifier, composer)
            val nodeFactory = h2.k_2.b
            composer.V()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.e0()
            }
            w0.p_2.U(measurePolicy, h2.k_2.f, composer)
            w0.p_2.U(localMap, h2.k_2.e, composer)
            val setCompositeKeyHash = h2.k_2.g
            if (composer.O || composer.G() != compositeKeyHash) {
                q5.e_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            w0.p_2.U(materialized, h2.k_2.d, composer)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val padding = 4f
            val paddedModifier = androidx.compose.foundation.layout.c_2.g(modifier, padding)
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            c0.r_2.a(
                androidx.compose.foundation.a_2.b(paddedModifier.j(fillMaxSize), ThemeColors.cellBackground, p1.p0.a),
                composer,
                0
            )
            val asset = items.getOrNull(index) as SnapAsset?
            composer.R(973424203)
            if (asset != null) {
                val photo = AssetType.PHOTO
                val contentScale = f2.j.a
                val type = asset.type
                val uri = asset.uri
                if (type == photo) {
                    composer.R(111413633)
                    b9.r_2.c(
                        uri,
                        null,
                        androidx.compose.foundation.layout.c_2.g(modifier, padding).j(fillMaxSize),
                        contentScale,
                        null,
                        composer,
                        1573296,
                        4024
                    )
                    composer.p(false)
                } else {
                    composer.R(111852283)
                    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                    val requestBuilder = l9.i_2(context)
                    requestBuilder.c = uri
                    requestBuilder.g = c9.g0_2()
                    b9.r_2.c(
                        requestBuilder.a(),
                        null,
                        androidx.compose.foundation.layout.c_2.g(modifier, padding).j(fillMaxSize),
                        contentScale,
                        null,
                        composer,
                        1573296,
                        4024
                    )
                    composer.p(false)
                }

                // Touch area - Click
                composer.R(973463281)
                val onClick = onItemClick
                val invalid = composer.f(onClick) or composer.h(asset)
                var remembered = composer.G()
                if (invalid || remembered == w0.l_2.a) {
                    remembered = UnitLambda(onClick, asset, 3)
                    composer.b0(remembered)
                }
                val clickAction = remembered as () -> Unit
                composer.p(false)
                t0.d1_2.d(
                    clickAction,
                    androidx.compose.foundation.layout.d_2.i(boxScope.a(modifier, i1.b_2.c), 12f),
                    false,
                    null,
                    null,
                    PickerSingletons.itemButtonContent,
                    composer,
                    196608,
                    28
                )
            }
            composer.p(false)
            composer.p(true)
        }
    }
}

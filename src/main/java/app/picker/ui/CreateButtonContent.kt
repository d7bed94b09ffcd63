package app.picker.ui

import app.media.SnapAsset
import ixvelio.app.remove.R
import t0.m4_2

class CreateButtonContent(
    @JvmField val items: List<SnapAsset>
) : (c0.r1_2, w0.o_2, Int) -> Unit {

    override fun invoke(scope: c0.r1_2, composer: w0.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.L()
        } else {
            val text: String
            if (items.isNotEmpty()) {
                composer.R(-381457825)
                text = jg.f1_2.I(R.string.common_create, composer) + " (${items.size})"
                composer.p(false)
            } else {
                composer.R(-381345419)
                text = jg.f1_2.I(R.string.common_create, composer)
                composer.p(false)
            }
            m4_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131070)
        }
    }
}

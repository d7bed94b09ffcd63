/*
 * Composable lambda that builds the create button's label from the localized create string and the
 * size of items, then emits it in a single call. Recomposition is skipped when the changed bits
 * show nothing new and the composer allows skipping.
 */
package app.picker.ui

import androidx.compose.runtime.Composer
import app.media.SnapAsset
import ixvelio.app.remove.R
import t0.m4_2

class CreateButtonContent(
    @JvmField val items: List<SnapAsset>
) : (c0.r1_2, Composer, Int) -> Unit {

    override fun invoke(scope: c0.r1_2, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text: String
            // Three items give the label the suffix " (3)"; an empty list shows the plain string
            // with no count.
            if (items.isNotEmpty()) {
                composer.startReplaceGroup(-381457825)
                text = jg.f1_2.I(R.string.common_create, composer) + " (${items.size})"
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-381345419)
                text = jg.f1_2.I(R.string.common_create, composer)
                composer.endReplaceGroup()
            }
            m4_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131070)
        }
    }
}

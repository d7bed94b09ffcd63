/*
 * A Compose lambda for a row scope that draws the "try now" string through m4_2.b. The value
 * passed in only picks which branch of the when runs. The two shared companion instances give
 * callers one reusable object per variant.
 */
package app.remove.eraseresult

import androidx.compose.runtime.Composer
import app.ui.layout.r1_2
import ixvelio.app.remove.R
import t0.m4_2
import util.stringResource

/**
 * Button row content that shows the "try now" label.
 * Both variants render the same text.
 */
class TryNowButtonContent(private val value: Int) : (r1_2, Composer, Int) -> Unit {

    override operator fun invoke(
        rowScope: r1_2,
        composer: Composer,
        changed: Int
    ) {
        when (value) {
            0 -> {
                // If the change flags show nothing changed and the composer is skipping, the group
                // is skipped and the text is not emitted again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    m4_2.b(stringResource(R.string.common_try_now, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    m4_2.b(stringResource(R.string.common_try_now, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
        }
    }

    /**
     * Callers reuse these two instances instead of building a new lambda for each use.
     */
    companion object {
        @JvmField
        val primary = TryNowButtonContent(0)

        @JvmField
        val secondary = TryNowButtonContent(1)
    }
}

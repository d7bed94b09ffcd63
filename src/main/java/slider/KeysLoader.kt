package slider

import app.editor.ui.showBeforeAfter
import app.image.BitmapUtils
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import kotlinx.coroutines.CoroutineScope

/** Shows the before image [before] and the after image [after] in [slider] (see [showBeforeAfter]). */
class KeysLoader(
    private val slider: BeforeAfterImageSlider,
    private val bitmapUtils: BitmapUtils,
    private val before: String,
    private val after: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showBeforeAfter(slider, bitmapUtils, before, after)
    }
}

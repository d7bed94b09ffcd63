/*
 * After a 250 ms pause, sets the menu layout's heights and intercept flag, then animates to the
 * target height unless a small screen is already at least that tall.
 */
package editor.menu

import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout

class MenuLayoutUpdateAction(
    private val layout: EditorMenuLayout,
    private val targetHeight: Int,
    private val isSmallScreen: Boolean,
) {

    suspend fun execute() {

        delay(250)

        layout.targetHeight = layout.halfHeight
        layout.collapsedHeight = targetHeight
        layout.interceptEnabled = isSmallScreen
        if (layout.height < targetHeight || !isSmallScreen) {
            layout.animateToHeight(targetHeight)
        }
    }
}

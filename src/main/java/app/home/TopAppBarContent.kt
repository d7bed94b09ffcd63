/*
 * Fills a top bar slot as a composable lambda. When hasBack is false it shows a back button if not
 * collapsed, or a colored bar with the three colors, onBack and onAction if collapsed; when
 * hasBack is true it shows neither. It then always adds SliderComposable content with the action
 * color, icon shape, shared action content and onTrailing.
 */
package app.home

import app.ui.layout.ButtonScope
import i0.DimensionFactory
import p1.ColorCompanion
import t0.SliderComposable
import editor.menu.ServiceTopBar
import androidx.compose.runtime.Composer

class TopAppBarContent(
    val hasBack: Boolean,
    val isCollapsed: Boolean,
    val onBack: () -> Unit,
    val containerColor: Long,
    val contentColor: Long,
    val titleColor: Long,
    val onAction: () -> Unit,
    val onTrailing: () -> Unit
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ButtonScope
        val composer2 = p2 as Composer
        val changedFlag = (p3 as Number).toInt()
        // Skip only when bit 16 is set and the force bit is clear: 16 skips while skipping is
        // allowed, 17 or 0 recompose.
        if ((changedFlag and 17) == 16 && composer2.isSkipping()) {
            composer2.skipToGroupEnd()

        } else {
            // The outer replace group wraps the whole conditional so it keeps one slot layout
            // whether or not hasBack hides both bars.
            composer2.startReplaceGroup(4788057)
            if (!hasBack) {

                if (!isCollapsed) {
                    // Each inner branch has its own group key, so toggling isCollapsed replaces
                    // the bar rather than reusing its slots.
                    composer2.startReplaceGroup(148473882)
                    ServiceTopBar.BackButton(0, null, onBack, composer2)
                    composer2.end(false)
                } else {
                    composer2.startReplaceGroup(148569641)
                    ServiceTopBar.ColoredBar(
                        containerColor,
                        contentColor,
                        titleColor,
                        onBack,
                        onAction,
                        null,
                        composer2,
                        0
                    )
                    composer2.end(false)
                }
            }
            composer2.end(false)
            val color = ColorCompanion.actionColor
            val material3 = DimensionFactory.iconShape
            SliderComposable.Content(
                0.0f,
                24576,
                998,
                color,
                0L,
                null,
                TopBarSingletons.actionContent,
                null,
                onTrailing,
                material3,
                composer2,
                null,
                false
            )
        }
        return Unit
    }
}

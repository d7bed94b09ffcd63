/*
 * Composable lambda that shows MultipleSelectionGuide with the held items and callbacks.
 * selectionType must be SelectionType.Multiple, or the cast throws before anything is drawn.
 */
package app.picker.ui

import androidx.compose.runtime.Composer
import app.media.SnapAsset
import ixvelio.app.remove.screen.picker.data.SelectionType

class MultipleSelectionContent(
    @JvmField val selectionType: SelectionType,
    @JvmField val items: List<SnapAsset>,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onSelect: (List<SnapAsset>) -> Unit
) : (v.y_2, Composer, Int) -> Unit {

    override fun invoke(
        scope: v.y_2,
        composer: Composer,
        changed: Int
    ) {
        MultipleSelectionGuide(
            selectionType as SelectionType.Multiple,
            items,
            onDismiss,
            onSelect,
            null,
            composer,
            0
        )
    }
}

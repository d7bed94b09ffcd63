package app.picker.ui

import app.media.SnapAsset
import ixvelio.app.remove.screen.picker.data.SelectionType

class MultipleSelectionContent(
    @JvmField val selectionType: SelectionType,
    @JvmField val items: List<SnapAsset>,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onSelect: (List<SnapAsset>) -> Unit
) : (v.y_2, w0.o_2, Int) -> Unit {

    override fun invoke(
        scope: v.y_2,
        composer: w0.o_2,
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

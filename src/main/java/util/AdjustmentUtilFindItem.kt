package util

import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSliderModel

/** The adjustment of [items] whose id is [id], or null when none has it. */
fun AdjustmentUtil.findItem(id: String, items: List<AdjustmentSliderModel>): AdjustmentSliderModel? =
    items.firstOrNull { it.id == id }

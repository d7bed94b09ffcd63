package app.collage

import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSliderModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The adjust menu's collector (the name the code gives it), written from its caller
 * AdjustMenuCollector: each list of adjustments the flow emits is listed in [menu]. [kind] is the
 * shrinker's branch number (1: the main editor's adjust menu).
 */
class AdjustsFlowCollector(private val menu: AdjustMenuView, private val kind: Int) : FlowCollector<List<AdjustmentSliderModel>> {
    override suspend fun emit(value: List<AdjustmentSliderModel>) = menu.setAdjusts(value)
}

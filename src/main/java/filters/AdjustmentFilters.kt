package filters

import app.adjust.AdjustItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

/**
 * The editor's adjustments as one GPUImage filter (generateMaskUri): each adjust item takes its
 * value from [state] (its default when the state has none) and its filter joins the group.
 * Written from its caller.
 */
fun toAdjustmentFilter(items: List<AdjustItem>, state: AdjustState): GPUImageFilter {
    val filters = items.map { item ->
        item.updateValue(state.adjustValues[item.id] ?: item.defaultValue)
        item.source
    }
    return if (filters.isEmpty()) GPUImageFilter() else GPUImageFilterGroup(filters)
}

/*
 * Runs one of three click actions, chosen by the integer index and applied to the args object cast
 * to the type that branch expects. Index 8 toggles select-all on an AutoAiToolView's adapter, logs
 * an analytics event, passes the new state to onSelectAll and then refreshes the select-all
 * control. Index 12 shows a SnapLayerImageView's boundary, and index 22 finishes a
 * DeveloperActivity. Any other index does nothing.
 */
package app.background

import analytics.AnalyticsProvider as AnalyticsAccess

import android.os.Bundle
import android.view.View

import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.screen.developer.DeveloperActivity


class ClickHandler (
	@JvmField val args: Any?,
	@JvmField val index: Int,
) : View.OnClickListener {

	override fun onClick(view: View?) {
		when (index) {
			8 -> (args as AutoAiToolView).let { toolView ->
				val selectedItems = toolView.adapter.items()
				val objectIds = selectedItems.map {
					it.requiredMaskId
				}
				// all() returns true for an empty list, so with no items the deselect branch runs.
				// With three items where two are selected, allSelected is false, so the select
				// branch adds all three ids.
				val allSelected = selectedItems.all {
					it.isSelected
				}
				if (allSelected) {
					val selectedItems = toolView.adapter.items()
					val selectedIds = selectedItems.map {
						it.requiredMaskId
					}
					val selectedSet = selectedIds.toSet()
					// Only the ids of the current items are removed, so other ids in
					// selectedMaskIds stay.
					toolView.adapter.selectedMaskIds.removeAll(selectedSet)
					val selectedItems2 = toolView.adapter.items()
					selectedItems2.forEach {
						it.isSelected = false
					}
					toolView.adapter.notifyDataSetChanged()
					val bundle = Bundle()
					AnalyticsAccess.instance().a.zzy("REMOVE_OBJECT_CLICK_DESELECT_ALL", bundle)
				} else {
					toolView.adapter.selectedMaskIds.addAll(objectIds)
					val selectedItems2 = toolView.adapter.items()
					selectedItems2.forEach {
						it.isSelected = true
					}
					toolView.adapter.notifyDataSetChanged()
					val bundle2 = Bundle()
					AnalyticsAccess.instance().a.zzy("REMOVE_OBJECT_CLICK_SELECT_ALL", bundle2)
				}
				val pr = toolView.onSelectAll
				if (pr != null) {
					// The ids were collected before toggling, and the flag is the new state, so
					// select-all sends true.
					pr.invoke(objectIds, !allSelected)
				}
				// Runs last so the control reads the updated item flags.
				toolView.updateSelectAllState()
			}

			12 -> (args as SnapLayerImageView).let {
				it.setBoundaryVisible(true)
			}

			22 -> (args as DeveloperActivity).finish()
		}
	}


}

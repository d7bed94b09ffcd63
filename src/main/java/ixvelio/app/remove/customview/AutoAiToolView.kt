/*
 * Shows detected objects in a horizontal list with a select-all control, keeping the view's own
 * objects list and the adapter's selection in step. selectByMaskIds marks matching objects in both
 * places and then refreshes the select-all icon. setLoadingVisibility switches between the spinner
 * and the no-objects panel and fills the found count from objects.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.background.ClickHandler
import adapters.DetectObjectAdapter
import app.template.category.DispatchLambda
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.AutoAiToolViewBinding
import ixvelio.app.remove.network.model.DetectObjectModel

class AutoAiToolView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    private val binding: AutoAiToolViewBinding
    @JvmField val adapter = DetectObjectAdapter()
    var onSelectAll: ((maskIds: List<String>, selected: Boolean) -> Unit)? = null
    var onObjectSelect: ((maskId: String, selected: Boolean) -> Unit)? = null
    @JvmField val objects = ArrayList<DetectObjectModel>()
    /**
     * Callers set this flag, and setLoadingVisibility reads it to decide whether the no-objects
     * panel shows.
     */
    var empty = false

    init {
        inflate(context, R.layout.auto_ai_tool_view, this)
        binding = AutoAiToolViewBinding.bind(this)
        adapter.onSelect = DispatchLambda(this, 1)
        binding.rcvObjects.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvObjects.adapter = adapter
        binding.layoutSelectAll.setOnClickListener(ClickHandler(this, 8))
    }

    fun selectByMaskIds(maskIds: Collection<String?>, selected: Boolean) {
        objects.forEach {
            // Objects whose requiredMaskId is not in maskIds keep their current selection.
            if (maskIds.contains(it.requiredMaskId)) {
                it.isSelected = selected
            }
        }
        adapter.updateSelection(maskIds, selected)
        updateSelectAllState()
    }

    fun updateSelectAllState() {
        val items = adapter.allItems()
        // An empty adapter counts as all selected, so the select-all icon lights up when nothing
        // is listed.
        val isSelected = if (items.isEmpty()) true else items.all { it.isSelected }
        binding.iconAll.isSelected = isSelected
        binding.numberObjectFound.isSelected = isSelected
    }

    fun setLoadingVisibility(isLoading: Boolean) {
        // The no-objects panel shows only after loading ends with empty set, and it stays hidden
        // while loading.
        if (empty && !isLoading) {
            binding.vNoObjects.visibility = VISIBLE
        } else {
            binding.vNoObjects.visibility = GONE
        }
        binding.loading.visibility = if (isLoading) VISIBLE else GONE
        binding.numberObjectFound.text = resources.getString(R.string.select_all_obj_title, objects.size)
    }
}

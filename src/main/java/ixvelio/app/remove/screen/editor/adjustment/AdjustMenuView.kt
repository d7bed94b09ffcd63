/*
 * Adjustment menu paired with a slider. Selecting an item, whether by a click, by setAdjusts or by
 * restored state, stores it as the controller's selection and loads its value and range into the
 * slider. Slider changes write the value back to the selected item and are reported to
 * adjustListener. getAdjustState and setAdjustState save and restore every item's value plus the
 * selected id.
 */
package ixvelio.app.remove.screen.editor.adjustment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.AdjustMenuBinding
import ixvelio.app.remove.R
import util.AdjustmentUtil
import util.findItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSliderModel as AdjustItem

class AdjustMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
) : ConstraintLayout(
        context,
        attrs,
        defStyleAttr,
    ) {
    private val binding: AdjustMenuBinding
    private val controller: AdjustMenuEpoxyController

    var adjustListener: AdjustmentItemCallbacks? = null

    /** [adjustListener] under the name the merged callback (kind 25) uses. */
    val listener: AdjustmentItemCallbacks? get() = adjustListener

    /** Selects [item] in the menu and shows it on the slider. */
    fun selectAdjustment(item: AdjustItem) = item.setItemSelected()

    val adjust: List<AdjustItem>
        get() = controller.items

    fun setAdjusts(items: List<AdjustItem>) {
        controller.items = items
        // The first item becomes selected. An empty list leaves the previous selection and slider
        // as they were.
        items.firstOrNull()?.setItemSelected()
    }

    /**
     * With nothing selected the id is an empty string. Values are keyed by item id, so a later
     * duplicate id overwrites an earlier one.
     */
    fun getAdjustState(): AdjustState {
        return AdjustState(
            selectedAdjustId = controller.selectedItem?.id.orEmpty(),
            adjustValues = controller.items.associate { it.id to it.value },
        )
    }

    fun setAdjustState(state: AdjustState?) {
        // Null means there is no saved state: every item returns to its default value and the
        // first item is selected.
        if (state == null) {
            controller.items.forEach {
                it.updateValue(it.defaultValue)
            }
            controller.items.firstOrNull()?.setItemSelected()
        } else {
            state.adjustValues.forEach { (key, value) ->
                AdjustmentUtil.findItem(key, controller.items)?.updateValue(value)
            }
            // Ids that are not in the current items are skipped, and an unknown selected id keeps
            // the current selection.
            AdjustmentUtil.findItem(state.selectedAdjustId, controller.items)?.setItemSelected()
        }
        adjustListener?.onListUpdated(controller.items)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_editor_adjust_menu, this)

        binding = AdjustMenuBinding.bind(this)
        controller = AdjustMenuEpoxyController(context)

        // This runs after the controller has already stored the clicked item, so its main effect
        // is loading that item into the slider.
        controller.callbacks = {
            it.setItemSelected()
        }

        binding.menu.setController(controller)
        binding.menu.setItemSpacingDp(8)

        // The value is stored and the models are rebuilt before the listener is told.
        binding.slider.addSliderListener { value ->
            controller.selectedItem?.updateValue(value)
            controller.requestModelBuild()
            controller.selectedItem?.let { adjustListener?.onAdjustmentSelected(it) }
        }

        binding.slider.addListener { slider, value, fromUser ->
            controller.selectedItem?.updateValue(value)
            controller.selectedItem?.let { adjustListener?.onAdjustmentChanged(it) }
        }
    }

    private fun AdjustItem.setItemSelected() {
        controller.selectedItem = this
        bindSlider(this)
    }

    fun bindSlider(item: AdjustItem) {
        // Temporarily lower the minimum before applying the item's value and range
        binding.slider.valueFrom = -100f
        // The value is assigned while the range runs from -100 to the previous item's maximum.
        // Only afterwards is that range replaced by this item's own bounds.
        binding.slider.value = item.value
        binding.slider.defaultValue = item.defaultValue
        binding.slider.valueFrom = item.minValue
        binding.slider.valueTo = item.maxValue
    }

    companion object {
        private const val DEFAULT_STYLE: Int = 0
    }
}

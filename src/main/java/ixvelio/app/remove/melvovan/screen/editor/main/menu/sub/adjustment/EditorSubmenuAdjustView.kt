/*
 * Hosts the adjustment submenu: an Epoxy list of adjustment items plus a SnapSlider that edits the
 * selected item's value. setItem first resets the items to their defaults, then loads an
 * EditorMenuItem's adjusts into them and selects the first item; tapping an item binds the slider
 * to it. Slider drags write into the selected item and send the whole state through
 * onAdjustChanged, while a slider touch sends it through onAdjustApplied. The holder.tertiary
 * toggle clears the adjusts when turned off and reapplies a snapshot when turned on.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import binding.SubmenuViews
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import app.bridge.Holder
import menu.EditorMenuItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentCallback as AdjustListener
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSlider as FilterItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.slider.SnapSlider
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust

class EditorSubmenuAdjustView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val menuController: AdjustMenuEpoxyController = AdjustMenuEpoxyController(context)
    private val viewBinding: SubmenuViews
    /**
     * Snapshot of the adjust state taken when the toggle is switched off, and written back when it
     * is switched on.
     */
    private var savedAdjusts: List<LayerAdjust> = emptyList()
    /**
     * Set by setItem; the slider, touch, toggle and restore handlers all read it, so setItem must
     * run before any of them fires.
     */
    private lateinit var originMenuItem: EditorMenuItem

    var adjustListener: AdjustListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_adjust, this, true)
        val menuView: EpoxyRecyclerView = findRequiredView(R.id.menu)
        findRequiredView<NestedScrollView>(R.id.scroller)
        val adjustSliderView: SnapSlider = findRequiredView(R.id.slider)
        val topView: View = findRequiredView(R.id.view_top)

        // Binding
        val holder = Holder.bind(topView)
        viewBinding = SubmenuViews(
            adjustSliderView,
            holder
        )

        // View configuration
        (holder.quaternary as TextView).text = context.getString(R.string.editor_tool_adjust)

        // Adjust menu epoxy controller
        menuController.callbacks = {
            bindSliderToItem(it)
        }
        menuView.setController(menuController)
        menuView.setItemSpacingDp(8)

        // Slider value change
        adjustSliderView.changeListeners.add { slider, value, fromUser ->
            onAdjustSliderChanged(
                slider,
                value,
                fromUser
            )
        }
        // Slider touch
        adjustSliderView.touchListeners.add {
            commitAdjusts()
        }

        // Restore the original adjusts
        c_2.u(holder.secondary as View) {
            // Re-runs setItem on the same menu item, resetting every value to its default and
            // reapplying menuItem.adjusts; nothing is sent to adjustListener.
            setItem(originMenuItem)
        }
        c_2.u(holder.tertiary as View) {
            onAdjustSwitchToggled(
                it
            )
        }
    }

    // Throws like a generated view binding when the inflated layout lacks a view
    private fun <T : View> findRequiredView(id: Int): T {
        return findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    private fun getCurrentAdjustState(): List<LayerAdjust> {
        // Yields one LayerAdjust per item, in the controller's order, pairing the item's label
        // with its current value.
        return menuController.items.map {
            LayerAdjust(
                it.label,
                it.currentValue
            )
        }
    }

    /**
     * Previews adjust changes while the user moves the slider
     */
    private fun onAdjustSliderChanged(slider: SnapSlider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            // With no selected item the value is dropped, yet the listener still receives the
            // unchanged state.
            menuController.selectedItem
                ?.currentValue = value
            adjustListener?.onAdjustChanged(originMenuItem, getCurrentAdjustState())
        }
    }

    private fun onAdjustSwitchToggled(view: View) {
        val isChecked = (viewBinding.holder.tertiary as CompoundButton).isChecked
        if (!isChecked) {
            // Clear filter
            savedAdjusts = getCurrentAdjustState()
            adjustListener?.onAdjustApplied(originMenuItem, emptyList())
        } else {
            // Restore saved state
            (viewBinding.holder.tertiary as CompoundButton).isChecked = true
            // Writes the snapshot back into the items and commits it; items with no entry in the
            // snapshot keep their current values.
            setAdjusts(savedAdjusts)
            commitAdjusts()
        }
    }

    private fun setAdjusts(adjusts: List<LayerAdjust>?) {
        val models = menuController.items
        adjusts?.forEach {
            // Matches each LayerAdjust's id against the item labels; only the first matching item
            // is updated, and unmatched ids are ignored.
            models.firstOrNull { model -> model.label == it.id }
                ?.currentValue = it.value
        }
    }

    private fun setItemSelected(model: FilterItem) {
        menuController.selectedItem = model
        bindSliderToItem(model)
    }

    fun commitAdjusts() {
        adjustListener?.onAdjustApplied(originMenuItem, getCurrentAdjustState())
    }

    fun bindSliderToItem(item: FilterItem) {
        viewBinding.slider.run {
            valueFrom = -100f
            // The stored value is truncated before clamping: 12.7 becomes 12f, and with a range of
            // -100..100 a stored 150 becomes 100f.
            value = item.currentValue.toInt().toFloat().coerceIn(item.rangeStart, item.rangeEnd)
            lastValue = item.offset
            valueFrom = item.rangeStart
            valueTo = item.rangeEnd
        }

    }

    fun setDoneClickListener(callback: (View?) -> Unit) {
        c_2.u(viewBinding.holder.primary as View) {
            callback(this)
        }
    }

    fun setItem(menuItem: EditorMenuItem) {
        originMenuItem = menuItem
        (viewBinding.holder.tertiary as CompoundButton).isChecked = true
        for (model in menuController.items) {
            // Resets every item to its default so that values from a previously loaded menu item
            // do not carry into this one.
            model.currentValue = model.defaultValue
        }
        // Selecting before the adjusts are applied binds the slider to default values; the second
        // selection below rebinds it to the restored value.
        menuController.apply { setItemSelected(items.first()) }
        // Update data
        val adjusts = menuItem.adjusts
        // An empty list is treated like null, so the items keep their defaults.
        setAdjusts(if (adjusts.isNullOrEmpty()) null else adjusts)
        menuController.apply { setItemSelected(items.first()) }
    }
}

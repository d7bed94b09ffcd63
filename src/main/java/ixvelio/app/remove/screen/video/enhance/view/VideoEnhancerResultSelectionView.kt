/*
 * Shows three panels, origin, compare and result, and keeps exactly one of them marked selected.
 * Each panel's handler goes through setSelection, which ignores repeats, stores the new option,
 * updates the panels and then passes the old and new option to the listener. The constructor
 * checks each required child id, throwing with the missing id's resource name, and starts on
 * ORIGIN without notifying anyone.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.slider.ResultOption
import com.bumptech.glide.c_2
import app.misc.ResultSelectionBinding
import ixvelio.app.remove.R
import viewbinding.ViewFinder

class VideoEnhancerResultSelectionView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    val binding: ResultSelectionBinding
    private var selectedOption = ResultOption.ORIGIN
    private var optionListener: ((oldOption: ResultOption, newOption: ResultOption) -> Unit)? =
        null

    init {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.view_video_enhancer_upload_selection, this, false).also { view ->
            addView(view)
        }

        // missingId is moved on before each lookup, so the exception names the first id not found;
        // ic_compare and ic_origin are only checked, not kept in the binding.
        var missingId = R.id.ic_compare
        val viewBinding = run bind@{
            if ((ViewFinder.findChild(R.id.ic_compare, view) as ImageView?) == null) return@bind null
            missingId = R.id.ic_origin
            if ((ViewFinder.findChild(R.id.ic_origin, view) as ImageView?) == null) return@bind null
            missingId = R.id.ic_result
            val icResult = (ViewFinder.findChild(R.id.ic_result, view) as ImageView?) ?: return@bind null
            missingId = R.id.layout_compare
            val layoutCompare = (ViewFinder.findChild(R.id.layout_compare, view) as ConstraintLayout?) ?: return@bind null
            missingId = R.id.layout_origin
            val layoutOrigin = (ViewFinder.findChild(R.id.layout_origin, view) as ConstraintLayout?) ?: return@bind null
            missingId = R.id.layout_result
            val layoutResult = (ViewFinder.findChild(R.id.layout_result, view) as ConstraintLayout?) ?: return@bind null
            // This cast throws ClassCastException, not the exception below, if the root is not a
            // LinearLayout.
            view as LinearLayout
            ResultSelectionBinding(icResult, layoutCompare, layoutOrigin, layoutResult)
        }
        binding = viewBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // Set default selection
        selectedOption = ResultOption.ORIGIN

        // Set click listeners
        c_2.u(binding.panelTwo) { setSelection(ResultOption.ORIGIN) }
        c_2.u(binding.panelOne) { setSelection(ResultOption.COMPARE) }
        c_2.u(binding.panelThree) { setSelection(ResultOption.RESULT) }
        // Calls updateSelectionViews directly, because setSelection would return early on the
        // already stored ORIGIN and leave the panels unset.
        updateSelectionViews(selectedOption)
    }

    /**
     * Each panel's isSelected is true only for its own option.
     */
    private fun updateSelectionViews(option: ResultOption) {
        binding.panelTwo.isSelected = option == ResultOption.ORIGIN
        binding.panelOne.isSelected = option == ResultOption.COMPARE
        binding.panelThree.isSelected = option == ResultOption.RESULT

    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnOptionChangeListener(listener: (oldOption: ResultOption, newOption: ResultOption) -> Unit) {
        this.optionListener = listener
    }

    fun setQualityIcon(id: Int) {
        // Sets the image of binding.iconView from a resource id.
        binding.iconView.setImageResource(id)
    }

    /**
     * Public, so callers can change the choice in code. The listener then fires as well, after the
     * panels update, with the option held before the change.
     */
    fun setSelection(option: ResultOption) {
        val oldOption = selectedOption
        if (oldOption == option) return // Prevent unnecessary updates
        selectedOption = option
        updateSelectionViews(option)
        optionListener?.invoke(oldOption, option)
    }

}

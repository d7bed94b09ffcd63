/*
 * Lays out the manual editing panel: a three-tab row, plus/minus toggle pairs for brush and lasso,
 * and a size slider, reporting through three optional callbacks. The selected tab and the selected
 * toggle of its pair together decide a ToolType. For example, tab 1 with lasso minus selected
 * yields LASSO_MINUS, and tab 2 always yields RESTORE. onTabChanged fires on tab picks and repeat
 * taps, onBrushTypeChanged fires on toggle presses, and onBrushSizeChanged fires on slider moves.
 * Every callback is still null while init sets the defaults of tab 0, plus toggles and size 70, so
 * that starting state is never reported.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.slider.Slider
import app.editor.ui.TabSelectedCallback
import rv.BrushTool as ToolType
import ixvelio.app.remove.R

class ManualToolsView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0) {
    private val brushGroup: Group
    private val brushMinus: ImageView
    private val brushPlus: ImageView
    private val lassoGroup: Group
    private val lassoMinus: ImageView
    private val lassoPlus: ImageView
    private val slider: Slider
    private val tabLayout: EditorTabLayout
    /**
     * Receives the ToolType for a newly picked tab, or for a repeat tap on the current one.
     */
    var onTabChanged: ((ToolType) -> Unit)? = null
    /**
     * Receives the slider value and a flag. The flag is true at drag start and for user changes,
     * and false at drag end and when the value is set in code.
     */
    var onBrushSizeChanged: ((Float, Boolean) -> Unit)? = null
    var onBrushTypeChanged: ((ToolType) -> Unit)? = null

    /**
     * Derived only from the plus toggle, so anything other than plus selected reads as
     * BRUSH_MINUS. The click handlers keep exactly one of the pair selected.
     */
    private val selectedBrushType: ToolType
        get() {
            return if (brushPlus.isSelected) {
                ToolType.BRUSH_PLUS
            } else {
                ToolType.BRUSH_MINUS
            }
        }
    private val selectedLassoType: ToolType
        get() {
            return if (lassoPlus.isSelected) {
                ToolType.LASSO_PLUS
            } else {
                ToolType.LASSO_MINUS
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.manual_tools_view, this, true)
        brushGroup = findViewById<Group>(R.id.brush_group)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.brush_group))
        brushMinus = findViewById<ImageView>(R.id.brush_minus)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.brush_minus))
        brushPlus = findViewById<ImageView>(R.id.brush_plus)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.brush_plus))
        lassoGroup = findViewById<Group>(R.id.lasso_group)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.lasso_group))
        lassoMinus = findViewById<ImageView>(R.id.lasso_minus)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.lasso_minus))
        lassoPlus = findViewById<ImageView>(R.id.lasso_plus)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.lasso_plus))
        slider = findViewById<Slider>(R.id.slider)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.slider))
        tabLayout = findViewById<EditorTabLayout>(R.id.tab_layout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tab_layout))
        // One drag gives (value, true) at touch start, (value, true) for each user change, then
        // (value, false) at release. So false marks the end of a gesture as well as updates made
        // in code.
        slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                onBrushSizeChanged?.invoke(slider.value, true)
            }

            override fun onStopTrackingTouch(slider: Slider) {
                onBrushSizeChanged?.invoke(slider.value, false)
            }
        })
        slider.addOnChangeListener { _, value, fromUser ->
            onBrushSizeChanged?.invoke(value, fromUser)
        }
        brushPlus.setOnClickListener {
            brushPlus.isSelected = true
            brushMinus.isSelected = false
            notifyToolTypeChanged()
        }
        brushMinus.setOnClickListener {
            brushPlus.isSelected = false
            brushMinus.isSelected = true
            notifyToolTypeChanged()
        }
        // Plus is the starting state for both pairs. Minus stays unselected until clicked.
        brushPlus.isSelected = true
        lassoPlus.setOnClickListener {
            lassoPlus.isSelected = true
            lassoMinus.isSelected = false
            notifyToolTypeChanged()
        }
        lassoMinus.setOnClickListener {
            lassoPlus.isSelected = false
            lassoMinus.isSelected = true
            notifyToolTypeChanged()
        }
        lassoPlus.isSelected = true
        val tabs = listOf(
            resources.getString(R.string.editor_mode_brush),
            resources.getString(R.string.brush_type_lasso),
            resources.getString(R.string.home_subtitle_restore)
        )
        // Set before setTabs because EditorTabLayout reads the size only when it builds each tab
        // view.
        tabLayout.textSizeSp = 12.0f
        tabLayout.setTabs(tabs)
        tabLayout.setOnTabSelectedCallback(object : TabSelectedCallback {
            override fun onTabSelected(tabIndex: Int) {
                // Uses the same index-to-type mapping as notifyToolTypeChanged. Any index other
                // than 0 or 1 maps to RESTORE.
                val toolType = when (tabIndex) {
                    0 -> selectedBrushType
                    1 -> selectedLassoType
                    else -> ToolType.RESTORE
                }
                onTabChanged?.invoke(toolType)
            }
        })
        // Fires the change listener with fromUser false, but onBrushSizeChanged is still null at
        // this point.
        slider.setValue(70f)
        tabLayout.getTabAt(DEFAULT_TAB)?.select()
    }

    /**
     * Resolves the type from the currently selected tab, not from the pair that was pressed.
     * Pressing brush minus while tab 1 is selected reports the lasso pair's type, e.g. LASSO_PLUS
     * if lasso plus is selected.
     */
    fun notifyToolTypeChanged() {
        val toolType = when (tabLayout.selectedTabPosition) {
            0 -> selectedBrushType
            1 -> selectedLassoType
            else -> ToolType.RESTORE
        }
        onBrushTypeChanged?.invoke(toolType)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}

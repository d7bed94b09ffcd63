/*
 * Builds a fixed, full-width tab strip with one tab per AiMode constant, each showing that mode's
 * title, icon and optional label, and reports tab picks as AiMode values to
 * onToolSelectedListener. Tabs are added in AiMode.values() order, so a tab's position equals its
 * mode's ordinal. selectTool and the selection listener both rely on that to convert between tabs
 * and modes.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import app.editor.ui.AiMode
import app.editor.ui.ToolSelectedListener
import ixvelio.app.remove.R

class BottomToolsView(
    context: Context,
    attributeSet: AttributeSet?
) : TabLayout(context, attributeSet) {

    var onToolSelectedListener: ToolSelectedListener? = null
    /**
     * Read only once, in init, to choose the first selected tab. Later picks by the user or by
     * selectTool do not write back to it.
     */
    var selectedTool = AiMode.MANUAL

    init {
        tabMode = MODE_FIXED
        tabGravity = GRAVITY_FILL
        setSelectedTabIndicatorGravity(INDICATOR_GRAVITY_STRETCH)
        setSelectedTabIndicator(R.drawable.bg_bottom_tools_view_tab_indicator)
        // A null ripple color removes the touch ripple on the tabs.
        tabRippleColor = null
        setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                context,
                R.color.blue_100
            )
        )

        AiMode.values().forEach { tool ->
            val newTab = newTab()
            // Inflated with no parent, so the tab supplies the layout params once this becomes its
            // custom view.
            val iconContainer =
                LayoutInflater.from(context)
                    .inflate(R.layout.bottom_item_tool_view, null, false)
            val icon = iconContainer.findViewById<ImageView>(R.id.icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + iconContainer.resources.getResourceName(R.id.icon)
                )
            val newLabel = iconContainer.findViewById<ImageView>(R.id.label)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + iconContainer.resources.getResourceName(R.id.label)
                )
            val title = iconContainer.findViewById<TextView>(R.id.title)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + iconContainer.resources.getResourceName(R.id.title)
                )
            title.text = tool.title
            icon.setImageResource(tool.iconRes)
            newLabel.visibility = if (tool.showLabel) View.VISIBLE else View.GONE
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            newTab.setCustomView(iconContainer as ConstraintLayout)
            addTab(newTab)
        }
        // Runs before the listener below is registered, so this initial pick never reaches
        // onToolSelectedListener.
        getTabAt(selectedTool.ordinal)?.select()
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The position is mapped back through values(), so the third tab yields
                // values()[2]. A tap on the tab that is already selected goes to onTabReselected
                // and is not reported.
                onToolSelectedListener?.onToolSelected(AiMode.values()[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Picking a different tab fires onTabSelected and so notifies the listener. Picking the
     * current tab reports nothing.
     */
    fun selectTool(tool: AiMode) {
        getTabAt(tool.ordinal)?.select()
    }
}

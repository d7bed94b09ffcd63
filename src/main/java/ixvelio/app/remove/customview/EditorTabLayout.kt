/*
 * A TabLayout whose tabs are inflated text views, with an optional leading icon, and which reports
 * the index of a picked tab through tabSelectedCallback. The standard listener reports changes of
 * selection. A touch listener on each tab also reports taps on the tab that is already selected,
 * so the callback sees repeat taps too. textSizeSp is read as each tab view is built, so it must
 * be set before setTabs or setTabsWithIcons to take effect.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout
import app.editor.ui.TabSelectedCallback
import ixvelio.app.remove.R

class EditorTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    /**
     * Tab text size in sp. Changing it does not restyle tabs that were already added.
     */
    var textSizeSp: Float = 14f
    var tabSelectedCallback: TabSelectedCallback? = null

    init {
        setSelectedTabIndicator(R.drawable.editor_tab_indicator)
        setSelectedTabIndicatorGravity(
            INDICATOR_GRAVITY_BOTTOM
        )
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabSelectedCallback?.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Builds one tab view without adding it. The inflated root is cast to TextView, which throws
     * if the layout's root is any other view type.
     */
    fun createTabView(text: String, iconRes: Int?): TextView {
        val tabView =
            LayoutInflater.from(context).inflate(R.layout.main_editor_custom_tab_layout, null, false)
                ?: throw NullPointerException("rootView")
        tabView as TextView
        tabView.text = text
        tabView.setTextColor(tabView.resources.getColorStateList(R.color.tab_selected_color, null))
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        tabView.setTypeface(tabView.typeface, Typeface.BOLD)
        // Both null and 0 mean no icon. setTabs passes 0, so its tabs are text only.
        if (iconRes != null && iconRes != 0) {
            tabView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            // Clearing the tint keeps the drawable's own colors instead of tinting it.
            TextViewCompat.setCompoundDrawableTintList(tabView, null)
        }
        return tabView
    }

    fun setOnTabSelectedCallback(onTabSelectedCallback: TabSelectedCallback) {
        tabSelectedCallback = onTabSelectedCallback
    }

    fun setTabs(titles: List<String>) {
        // index follows list order. Because tabs are appended, it matches tab.position only when
        // the layout starts empty.
        titles.forEachIndexed { index, tabName ->
            addTab(
                newTab().apply {
                    setCustomView(createTabView(tabName, 0))
                    // The touch listener runs before the tab's own click handling selects it. So
                    // isSelected is true on ACTION_UP only for a tab that was already selected,
                    // and that repeat tap reports index, which onTabReselected above ignores.
                    // Returning false leaves normal click and selection handling in place.
                    view.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP && isSelected) {
                            tabSelectedCallback?.onTabSelected(index)
                        }
                        false
                    }
                }
            )
        }
    }

    fun setTabsWithIcons(tabs: List<Pair<String, Int?>>) {
        // Same as setTabs, except each pair gives a title and an optional drawable resource for a
        // leading icon.
        tabs.forEachIndexed { index, (text, iconRes) ->
            addTab(
                newTab().apply {
                    setCustomView(createTabView(text, iconRes))
                    view.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP && isSelected) {
                            tabSelectedCallback?.onTabSelected(index)
                        }
                        false
                    }
                }
            )
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}

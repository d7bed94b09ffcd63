/*
 * Groups the text-layer menu's views, all handed in ready-made by the caller. Nothing is looked up
 * or inflated here, so the only checks are Kotlin's non-null checks on each parameter. llUnlock is
 * a nested binding rather than a view. @JvmField exposes the rest as plain fields to Java callers.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import bindings.TemplateGenerateBackgroundBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

/**
 * View binding of res/layout/editor_menu_text.xml under the name the text-layer menu uses; the menu
 * looks its views up itself and hands them in.
 */
class TextBuffer(
    private val rootView: View,
    @JvmField val btnDone: TextView,
    @JvmField val btnOutline: LayerActionItemView,
    @JvmField val btnReset: ImageView,
    @JvmField val btnShadow: LayerActionItemView,
    @JvmField val llUnlock: TemplateGenerateBackgroundBinding,
    @JvmField val optionAdjust: LayerActionItemView,
    @JvmField val optionAlignment: LayerActionItemView,
    @JvmField val optionDelete: LayerActionItemView,
    @JvmField val optionDuplicate: LayerActionItemView,
    @JvmField val optionEditText: LayerActionItemView,
    @JvmField val optionLock: LayerActionItemView,
    @JvmField val optionStyle: LayerActionItemView,
    @JvmField val optionTransform: LayerActionItemView,
    @JvmField val preview: TextView,
    @JvmField val rvColor: EpoxyRecyclerView,
    @JvmField val scroller: NestedScrollView,
    @JvmField val title: TextView,
) : ViewBinding {
    /**
     * Returns the root passed to the constructor unchanged; which view that is depends entirely on
     * the caller.
     */
    override fun getRoot(): View = rootView
}

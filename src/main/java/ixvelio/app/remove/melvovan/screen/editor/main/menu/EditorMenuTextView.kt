/*
 * Builds the layer-action menu for a text layer. The constructor inflates the layout, gathers
 * every required child into a TextBuffer binding, and sends clicks on all action views to one
 * callback. setItem then loads an EditorMenuTextItem: it fills the title and preview, selects the
 * item's color in the Epoxy color list, and shows either the unlock bar or the scrolling options
 * depending on lock state. Clicks and color picks report the current item, so setItem must run
 * before any of them fires.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import bindings.TemplateGenerateBackgroundBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import com.fasterxml.jackson.databind.introspect.pxe.NcVIsSLG
import databinding.TextBuffer
import editor.menu.ColorPickerHandler
import editor.menu.LayerActionsView
import editor.menu.EditorMenuItem as LayerState
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import ixvelio.app.remove.screen.editor.addtext.AddTextViewModel
import styling.ViewAlignmentUtils
import app.support.AppUtils
import viewbinding.ViewFinder as ViewLookup

class EditorMenuTextView(
    context: Context,
    attrs: AttributeSet?,
) : LayerActionsView(context, attrs) {

    /**
     * Only setItem assigns this. Reading menuItem before then throws, and that includes any click
     * routed through the callbacks below.
     */
    private lateinit var item: EditorMenuTextItem
    override val menuItem: LayerState
        get() = item

    /**
     * Gets every action click along with the clicked view, so the receiver tells actions apart by
     * view. When this is null the click is dropped.
     */
    var callback: ((view: View, layer: LayerState) -> Unit)? = null
    /**
     * Runs when a color is picked, with the item shown and the picked color (the layer editor's
     * text color handler).
     */
    var colorCallback: ((layer: LayerState, color: String) -> Unit)? = null

    val binding: TextBuffer
    private val colorEpoxyController by lazy { ColorEpoxyController() }

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_menu_text, this)

        // Finds a required child view; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewLookup.findChildViewById(id, this) as T?
                ?: throw NullPointerException(NcVIsSLG.DxJJGYurw + resources.getResourceName(id))
        }

        val btnDone: TextView = requireChild(R.id.btn_done)
        val btnOutline: LayerActionItemView = requireChild(R.id.btn_outline)
        val btnReset: ImageView = requireChild(R.id.btn_reset)
        val btnShadow: LayerActionItemView = requireChild(R.id.btn_shadow)
        // ll_action_1 and view_top are looked up only to require that they exist; the results are
        // not kept.
        requireChild<LinearLayout>(R.id.ll_action_1)
        val llUnlock = TemplateGenerateBackgroundBinding.bind(requireChild<View>(R.id.ll_unlock))
        val optionAdjust: LayerActionItemView = requireChild(R.id.option_adjust)
        val optionAlignment: LayerActionItemView = requireChild(R.id.option_alignment)
        val optionDelete: LayerActionItemView = requireChild(R.id.option_delete)
        val optionDuplicate: LayerActionItemView = requireChild(R.id.option_duplicate)
        val optionEditText: LayerActionItemView = requireChild(R.id.option_edit_text)
        val optionLock: LayerActionItemView = requireChild(R.id.option_lock)
        val optionStyle: LayerActionItemView = requireChild(R.id.option_style)
        val optionTransform: LayerActionItemView = requireChild(R.id.option_transform)
        val preview: TextView = requireChild(R.id.preview)
        val rvColor: EpoxyRecyclerView = requireChild(R.id.rv_color)
        val scroller: NestedScrollView = requireChild(R.id.scroller)
        val title: TextView = requireChild(R.id.title)
        requireChild<ConstraintLayout>(R.id.view_top)

        binding = TextBuffer(
            this, btnDone, btnOutline, btnReset, btnShadow, llUnlock, optionAdjust,
            optionAlignment, optionDelete, optionDuplicate, optionEditText, optionLock,
            optionStyle, optionTransform, preview, rvColor, scroller, title
        )

        // Each handler reads menuItem at click time, so it reports whatever item the most recent
        // setItem stored.
        c_2.u(optionEditText) { callback?.invoke(it, menuItem) }
        c_2.u(optionStyle) { callback?.invoke(it, menuItem) }
        c_2.u(optionAlignment) { callback?.invoke(it, menuItem) }
        c_2.u(optionTransform) { callback?.invoke(it, menuItem) }
        c_2.u(optionDuplicate) { callback?.invoke(it, menuItem) }
        c_2.u(optionDelete) { callback?.invoke(it, menuItem) }
        c_2.u(btnShadow) { callback?.invoke(it, menuItem) }
        c_2.u(optionAdjust) { callback?.invoke(it, menuItem) }
        c_2.u(btnOutline) { callback?.invoke(it, menuItem) }
        c_2.u(optionLock) { callback?.invoke(it, menuItem) }
        c_2.u(btnReset) { callback?.invoke(it, menuItem) }
        c_2.u(llUnlock.btnUnlock) { callback?.invoke(it, menuItem) }
        rvColor.setItemSpacingDp(8)
        rvColor.setController(colorEpoxyController)
        colorEpoxyController.colors = AddTextViewModel.getPresetColors()
        colorEpoxyController.callbacks = (
            ColorPickerHandler({ colorCallback?.invoke(menuItem, it) }, this)
        )
    }

    /**
     * These overrides supply the binding's children through the members that LayerActionsView
     * declares.
     */
    override val adjustView: LayerActionItemView
        get() = binding.optionAdjust
    override val outlineView: LayerActionItemView
        get() = binding.btnOutline
    override val shadowView: LayerActionItemView
        get() = binding.btnShadow
    override val optionLockView: LayerActionItemView
        get() = binding.optionLock
    override val scrollView: NestedScrollView
        get() = binding.scroller

    fun setItem(item: EditorMenuTextItem) {
        this.item = item
        binding.apply {
            title.text = item.title
            // apply font
            ViewAlignmentUtils.applyFont(
                preview,
                item.textItem.font,
                item.textItem.textStyle
            )
            // apply color
            val color =
                if (item.textItem.textColor != Color.WHITE) {
                    item.textItem.textColor
                } else {
                    Color.LTGRAY
                }
            preview.setTextColor(color)
            // select the current color in the picker
            colorEpoxyController.selectedItem = AppUtils.formatHexColor(item.textItem.textColor)
            updateLockView()
            updateToggles()
            // A locked item shows only the unlock bar and an unlocked item shows only the
            // scrolling options, never both.
            llUnlock.root.visibility = if (item.isLocked) VISIBLE else GONE
            scroller.visibility = if (item.isLocked) GONE else VISIBLE
        }
    }

    /**
     * Registers on btnDone each time it is called, and the listener receives the clicked view.
     */
    fun setDoneClickListener(listener: View.OnClickListener) {
        c_2.u(binding.btnDone) { listener.onClick(it) }
    }

    companion object {
        /** Read by editor.menu.MenuClickAdapter before it forwards a click (the class's initialisation). */
        const val stableVersion = 0
    }
}

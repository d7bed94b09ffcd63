/*
 * Shows the background layer's menu and turns taps into callbacks that carry the current item.
 * setItem stores the item and refreshes the preview, title, lock state and toggles. The click
 * handlers registered in init read that stored item, so setItem must run before any tap. Layer
 * actions go through callback with a MenuAction, and color picks go through replaceColorCallback.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.c_2
import databinding.EditorMenuBackgroundBinding
import editor.menu.ColorPickerHandler
import editor.menu.LayerActionsView
import editor.menu.MenuItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import thumbnail.showPreview

class EditorMenuBackgroundView(
    context: Context, attrs: AttributeSet?
) : LayerActionsView(context, attrs) {

    override val menuItem: MenuItem
        get() = item
    /**
     * menuItem and every click handler read this, so reading it before setItem throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: EditorMenuBackgroundItem

    override val optionLockView: LayerActionItemView
        get() = binding.optionLock

    override val scrollView: NestedScrollView
        get() = binding.scroller

    /**
     * The layout is inflated with this view as its parent, and it is in place before init runs
     * because property initialisers run in declaration order.
     */
    val binding =
        EditorMenuBackgroundBinding.inflate(LayoutInflater.from(context), this)


    private val colorEpoxyController: ColorEpoxyController by lazy { ColorEpoxyController() }

    var generateBackgroundCallback: ((EditorMenuBackgroundItem) -> Unit)? = null
    var replaceColorCallback: ((String) -> Unit)? = null
    var callback: ((MenuAction, EditorMenuBackgroundItem) -> Unit)? = null

    init {
        // c_2.u attaches a click handler to the given view
        c_2.u(binding.btnReplace) {
            callback?.invoke(MenuAction.REPLACE, item)
        }
        c_2.u(binding.optionTransform) {
            callback?.invoke(MenuAction.TRANSFORM, item)
        }
        c_2.u(binding.optionLock) {
            callback?.invoke(MenuAction.LOCK_UNLOCK, item)
        }

        c_2.u(binding.optionDelete) {
            callback?.invoke(MenuAction.REMOVE, item)
        }


        // The unlock button in the locked-state panel sends the same LOCK_UNLOCK action as the
        // lock option.
        c_2.u(binding.llUnlock.btnUnlock) {
            callback?.invoke(MenuAction.LOCK_UNLOCK, item)
        }

        c_2.u(binding.generateBackground) {
            generateBackgroundCallback?.invoke(item)
        }

        binding.rvColor.setItemSpacingDp(8)
        binding.rvColor.setController(colorEpoxyController)
        // A chosen color goes to replaceColorCallback as a bare string, not through callback with
        // the item.
        colorEpoxyController.callbacks = (ColorPickerHandler({ color: String ->
            replaceColorCallback?.invoke(color)
        }, this))
    }

    fun setDoneClickListener(listener: View.OnClickListener) {
        c_2.u(binding.btnDone) {
            listener.onClick(it)
        }
    }

    /**
     * true shows the regenerate icon and the generating label, and false hides the icon and
     * restores the regenerate label.
     */
    fun setGeneratingBackground(v: Boolean) {
        binding.icRegenerateBg.isVisible = v
        binding.generateBackground.text = context.getString(
            if (v) R.string.background_generating else R.string.regenerate_background
        )
    }

    fun setItem(menuItem: EditorMenuBackgroundItem) {
        this.item = menuItem
        binding.preview.showPreview(menuItem.color, menuItem.uri)

        binding.title.text = menuItem.title
        // The button is visible only for a non-null, non-blank style id: null gives null == false,
        // which is false, and "  " gives true == false, also false.
        binding.generateBackground.isVisible =
            menuItem.generationStyleId?.isBlank() == false

        colorEpoxyController.selectedItem = menuItem.color
        updateLockView()

        updateToggles()

        // A locked item shows only the unlock panel and hides the scrolling options, and an
        // unlocked item reverses both.
        binding.llUnlock.root.isVisible = this.item.isLocked
        binding.scroller.isGone = this.item.isLocked
    }

    companion object {
        /** Read by editor.menu.MenuClickAdapter before it forwards a click (the class's initialisation). */
        const val stable = 0
    }
}

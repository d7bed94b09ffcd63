/*
 * Builds the image-layer panel of the editor menu. It inflates and binds its layout, then turns
 * each control into a fixed EditorMenu value that it passes to callback. setItem fills the panel
 * from an EditorMenuImageItem and picks which section shows. The inherited LayerActionsView reads
 * the overridden view properties and menuItem. Because item is lateinit, setItem must run before
 * anything reads menuItem.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import coil.load
import com.bumptech.glide.c_2
import databinding.EditorMenuImageBinding
import editor.menu.EditorMenuItem
import editor.menu.LayerActionsView
import listener.MenuClickListener
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

class EditorMenuImageView(
    context: Context,
    attrs: AttributeSet?
) : LayerActionsView(context, attrs) {

    /**
     * Receives every action from this panel; while it is null, actions are dropped.
     */
    var callback: MenuClickListener<EditorMenu>? = null
    /**
     * Receives only color choices, after callback has received them.
     */
    var colorCallback: MenuClickListener<EditorMenu>? = null

    val binding: EditorMenuImageBinding

    private lateinit var item: EditorMenuImageItem
    private val colorEpoxyController by lazy { ColorEpoxyController() }
    override val shadowView: LayerActionItemView
        get() = binding.btnShadow
    override val outlineView: LayerActionItemView
        get() = binding.btnOutline
    override val adjustView: LayerActionItemView
        get() = binding.optionAdjust
    override val optionLockView: LayerActionItemView
        get() = binding.optionLock
    override val menuItem: EditorMenuItem
        get() = item
    override val scrollView: NestedScrollView
        get() = binding.scroller

    /**
     * The layout is inflated and attached with this as its root, so bind(this) can find the
     * children; swapping these two lines would bind a view with no children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.editor_menu_image, this, true)
        binding = EditorMenuImageBinding.bind(this)

        // Each lambda given to c_2.u forwards one fixed EditorMenu value. callback is read when
        // the lambda runs, so a listener set after construction still receives it.
        c_2.u(binding.btnAutoLight) { callback?.onMenuClick(EditorMenu.AutoLight) }

        c_2.u(binding.optionDuplicate) { callback?.onMenuClick(EditorMenu.Duplicate) }

        c_2.u(binding.optionDelete) { callback?.onMenuClick(EditorMenu.Delete) }

        c_2.u(binding.optionTransform) { callback?.onMenuClick(EditorMenu.Transform) }

        c_2.u(binding.optionLock) { callback?.onMenuClick(EditorMenu.Lock) }

        c_2.u(binding.btnShadow) { callback?.onMenuClick(EditorMenu.Shadow) }

        c_2.u(binding.btnOutline) { callback?.onMenuClick(EditorMenu.Outline) }

        c_2.u(binding.optionAdjust) { callback?.onMenuClick(EditorMenu.Adjust) }

        c_2.u(binding.btnReplace) { callback?.onMenuClick(EditorMenu.Replace) }

        c_2.u(binding.btnReset) { callback?.onMenuClick(EditorMenu.Reset) }

        c_2.u(binding.btnSampleReplace) { callback?.onMenuClick(EditorMenu.SampleReplace) }

        // The sample section's delete sends the same Delete value as optionDelete, so a receiver
        // cannot tell which control sent it.
        c_2.u(binding.optionSampleDelete) { callback?.onMenuClick(EditorMenu.Delete) }

        c_2.u(binding.llUnlock.btnUnlock) { callback?.onMenuClick(EditorMenu.Unlock) }

        binding.rvColor.setItemSpacingDp(8)
        binding.rvColor.setController(colorEpoxyController)
        // A swatch sends Color with its string and the picker sends Color(null); each goes to
        // callback and then to colorCallback.
        colorEpoxyController.callbacks = (object : ColorEpoxyController.Callbacks {
            override fun onColorSelected(item: String) {
                callback?.onMenuClick(EditorMenu.Color(item))
                colorCallback?.onMenuClick(EditorMenu.Color(item))
            }

            override fun onColorPickerClick() {
                callback?.onMenuClick(EditorMenu.Color(null))
                colorCallback?.onMenuClick(EditorMenu.Color(null))
            }
        })
    }

    fun setDoneClickListener(listener: View.OnClickListener) {
        c_2.u(binding.btnDone) { listener.onClick(it) }
    }

    fun setItem(item: EditorMenuImageItem) {
        // Assigned first because menuItem is backed by this lateinit field, and reading it before
        // assignment throws.
        this.item = item

        binding.preview.load(item.uri)
        binding.title.text = item.title
        // The color list shows only for graphic layers, and selectedItem takes the layer's color,
        // which may be null.
        binding.rvColor.isVisible = item.isGraphic
        colorEpoxyController.selectedItem = item.color
        updateLockView()
        updateToggles()

        // Exactly one section is visible. A locked layer shows the unlock bar, even if it is a
        // sample. An unlocked sample shows llSample, and any other layer shows the scroller.
        binding.llUnlock.root.isVisible = item.isLocked
        binding.llSample.isVisible = item.isSample && !item.isLocked
        binding.scroller.isVisible = !item.isSample && !item.isLocked

        // With auto light on, the button gets the blue tint and the activated background; with it
        // off, the brand tint and the plain highlight background.
        val tint =
            if (item.isAutoLightOn) ContextCompat.getColor(context, R.color.blue)
            else ContextCompat.getColor(context, R.color.brand)
        binding.btnAutoLight.apply {
            getImageView().setColorFilter(tint)
            getTextView().setTextColor(tint)
            setBackgroundResource(
                if (item.isAutoLightOn) R.drawable.ripple_layer_action_view_highlight_actived
                else R.drawable.ripple_layer_action_view_highlight
            )
        }
    }

    companion object {
        /** Read by editor.menu.MenuClickAdapter before it forwards a click (the class's initialisation). */
        const val stableVersion = 0
    }
}

package ixvelio.app.remove.screen.crop

import android.content.Context
import com.airbnb.epoxy.x_2
import listeners.ClickListener

/**
 * The crop screen's menu (rotate, flip and the ratios): one CropItemModel an item, the selected one
 * lit; a tap hands the item to [onItemClick]. Each property rebuilds the menu when set
 * (CropMenuRefreshProperty: 0 the items, 1 the selected item, 2 the click callback). Written from its
 * callers (CropActivity, EditorViewFactoryMerged) and CropMenuRefreshProperty.
 */
class CropMenuEpoxyController(private val context: Context) : x_2() {
    var items by CropMenuRefreshProperty(this, 0)
    var selectedItem by CropMenuRefreshProperty(this, 1)
    var onItemClick by CropMenuRefreshProperty(this, 2)

    @Suppress("UNCHECKED_CAST")
    override fun buildModels() {
        val click = onItemClick as ((CropItem) -> Unit)?
        (items as List<CropItem>).forEach { item ->
            CropItemModel().apply {
                l(item.name.hashCode().toLong())
                title_String = context.getString(item.titleRes)
                setFields.set(0)
                icon_Int = item.iconRes
                itemSelected_Boolean = item == selectedItem
                clickListener_OnClickListener = ClickListener { click?.invoke(item) }
            }.c(this)
        }
    }
}

package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ixvelio.app.remove.R

/** Where an inserted or replacing layer comes from; one tab of the insert-layer sheet each. */
enum class InsertLayerSource(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    GALLERY(R.drawable.ic_insert_layer_gallery, R.string.insert_layer_tab_gallery),
    STOCK(R.drawable.ic_insert_layer_stock, R.string.insert_layer_tab_stock),
    COLLECTION(R.drawable.ic_insert_layer_collection, R.string.insert_layer_tab_collection),
    GRAPHIC(R.drawable.ic_insert_layer_graphic, R.string.insert_layer_tab_graphic)
}

/** The tab controller names the sources so. */
typealias TabItem = InsertLayerSource

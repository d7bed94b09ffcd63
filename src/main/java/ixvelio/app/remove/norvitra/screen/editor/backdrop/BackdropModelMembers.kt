package ixvelio.app.remove.norvitra.screen.editor.backdrop

import app.editor.cloth.ClothItemViewModel_

/** A backdrop tile's selection, under the name BackdropController sets it (the tile's itemSelected). */
fun ClothItemViewModel_.selected(selected: Boolean): ClothItemViewModel_ = itemSelected(selected)

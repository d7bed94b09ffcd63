package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

/** What the insert-layer sheet's shared view model tells its pages. */
sealed interface GraphicSelectionEvent

/** A stock photo was chosen as the new layer. */
data class StockPhotoSelected(val photo: StockPhotoItem) : GraphicSelectionEvent

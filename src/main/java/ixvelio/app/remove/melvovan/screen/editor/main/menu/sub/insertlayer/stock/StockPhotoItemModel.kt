package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

/** The stock photo controller's name for Epoxy's generated model of [StockPhotoItemView]. */
typealias StockPhotoItemModel = StockPhotoItemViewModel_

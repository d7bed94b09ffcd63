package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

/**
 * The graphics controller's name of Epoxy's generated model of a graphic's grid cell: the cell is
 * [app.ui.collection.CollectionItemView] (url, pro mark, click), which the collection page shows too.
 */
typealias GraphicItemViewModel = app.ui.collection.CollectionItemViewModel_

package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

/** A source tab's label (its title) under the name the insert-layer sheet's analytics read. */
val InsertLayerSource.labelRes: Int
    get() = titleRes

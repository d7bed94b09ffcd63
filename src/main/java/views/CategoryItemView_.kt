package views

/** The category controllers' name of Epoxy's generated model of [app.ui.collection.CategoryItemView]. */
typealias CategoryItemView_ = app.ui.collection.CategoryItemViewModel_

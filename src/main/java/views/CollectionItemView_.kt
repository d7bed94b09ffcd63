package views

/** The collection controller's name of Epoxy's generated model of [app.ui.collection.CollectionItemView]. */
typealias CollectionItemView_ = app.ui.collection.CollectionItemViewModel_

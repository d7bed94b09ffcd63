package app.ui.collection

/** The collection screen's view model under the name fetchItems gives it (ImageGraphicCollectionFragment imports it so too). */
typealias EditorViewModel = CollectionCategoryView

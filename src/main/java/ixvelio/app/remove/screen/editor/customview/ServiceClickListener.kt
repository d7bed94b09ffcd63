package ixvelio.app.remove.screen.editor.customview

/** The service lists' click callback (ServicesEpoxyController.Callbacks) under the name EditorMenuServiceListener uses. */
typealias ServiceClickListener = ServicesEpoxyController.Callbacks

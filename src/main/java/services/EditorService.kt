package services

/** The editor's service (app.model.SnapService) under the name EditorMenuServiceListener uses. */
typealias EditorService = app.model.SnapService

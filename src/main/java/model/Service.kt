package model

/** A tool entry under the name the saved-result sheet's filter casts to. */
typealias Service = app.model.SnapService

package app.model

/** The older tool-row model's name for a tool entry (service.ServiceEpoxyModel). */
typealias Service = SnapService

/** A tool's id under the top-level name that DispatchLambdaMerged and SwitchFunctionMerged import (the member id wins at the call). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val SnapService.id: String get() = service

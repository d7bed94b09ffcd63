package app.image

/** The remove-object scan and erase requests go through MaskProcessor (its imageHelper, api, application). */
typealias ScanRepository = MaskProcessor

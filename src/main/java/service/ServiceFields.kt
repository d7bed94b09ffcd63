package service

import app.model.SnapService
import prefs.AdContext

/** The tool's icon. */
val SnapService.icon: Int get() = iconRes

/** The tool's short label. */
val SnapService.titleShort: String
    get() = AdContext.appContext().getString(shortLabelRes)

/** The entry drawn in the highlight colour: the "see all" entry. */
val SnapService.Companion.HIGHLIGHTED: SnapService get() = SnapService.ALL

package shadowutil

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** True for no shadow (the callers' import of LayerShadow.isNone). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val LayerShadow.isNone: Boolean get() = this.isNone

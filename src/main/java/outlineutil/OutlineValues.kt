package outlineutil

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

/** True for no outline (the callers' import of LayerOutline.isNone). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val LayerOutline.isNone: Boolean get() = this.isNone

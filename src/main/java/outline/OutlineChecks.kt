package outline

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

/** True for no outline. */
fun LayerOutline.isNone(): Boolean = isNone

/** True for no outline, a null one included. */
fun LayerOutline?.isNoOutline(): Boolean = this == null || isNone

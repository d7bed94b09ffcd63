package layer

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

/** True for no outline, a null one included. */
fun LayerOutline?.isNoOutline(): Boolean = this == null || isNone

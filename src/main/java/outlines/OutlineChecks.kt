package outlines

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

/** True for no outline, a null one included. */
fun isNoOutline(outline: LayerOutline?): Boolean = outline == null || outline.isNone

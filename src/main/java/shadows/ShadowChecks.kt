package shadows

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** True for no shadow, a null one included. */
fun isNoShadow(shadow: LayerShadow?): Boolean = shadow == null || shadow.isNone

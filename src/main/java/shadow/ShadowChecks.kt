package shadow

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** True for no shadow. */
fun LayerShadow.isNone(): Boolean = isNone

/** True for no shadow, a null one included. */
fun LayerShadow?.isNullOrEmpty(): Boolean = this == null || isNone

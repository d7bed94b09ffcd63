package shadow

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True for no shadow. */
fun LayerShadow.isNone(): Boolean = isNone

/** True for no shadow, a null one included (false tells the caller the shadow is there). */
@OptIn(ExperimentalContracts::class)
fun LayerShadow?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || isNone
}
